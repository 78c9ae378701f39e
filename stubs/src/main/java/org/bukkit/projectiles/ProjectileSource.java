// Stand-in for Bukkit's projectile source: whoever can throw or shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
