// Stand-in for Bukkit's event of an entity damaged by another entity, such as a thrown snowball.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Bukkit's is cancellable, with damage; this isn't.
 */
public class EntityDamageByEntityEvent extends EntityEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
        super(damagee);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
