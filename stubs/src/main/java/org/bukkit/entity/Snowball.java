// Stand-in for a thrown Bukkit snowball.
package org.bukkit.entity;

public interface Snowball extends Projectile {
}
