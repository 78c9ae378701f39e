// Stand-in for a Bukkit 1.8 player: the members that the plug-in and matt-framework call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Declares only a few of the members of Bukkit's Player interface, which also extends HumanEntity
 * and OfflinePlayer.
 */
public interface Player extends Entity, CommandSender, ProjectileSource {
    boolean isOnline();

    Location getEyeLocation();

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean teleport(Location location);

    boolean teleport(Location location, TeleportCause cause);

    boolean teleport(Entity destination);
}
