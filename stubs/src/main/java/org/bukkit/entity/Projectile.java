// Stand-in for a Bukkit projectile: an entity that someone threw or shot.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
    ProjectileSource getShooter();
}
