// Stand-in for Bukkit's event of a player's death.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Bukkit's also has drops and a death message.
 */
public class PlayerDeathEvent extends EntityEvent {
    public PlayerDeathEvent(Player player) {
        super(player);
    }

    @Override
    public Player getEntity() {
        return (Player) entity;
    }
}
