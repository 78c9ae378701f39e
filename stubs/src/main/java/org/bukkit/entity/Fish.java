// Stand-in for Bukkit's fishing hook entity.
package org.bukkit.entity;

public interface Fish extends Projectile {
}
