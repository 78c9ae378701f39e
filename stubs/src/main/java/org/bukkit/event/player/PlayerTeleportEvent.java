// Stand-in for Bukkit's event of a player's teleport, with its cause; cancelling it keeps the player in place.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerTeleportEvent extends PlayerEvent implements Cancellable {
    private final Location to;
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, Location to, TeleportCause cause) {
        super(player);
        this.to = to;
        this.cause = cause;
    }

    public Location getTo() {
        return to;
    }

    public TeleportCause getCause() {
        return cause;
    }

    public enum TeleportCause {
        /**
         * Bukkit also has COMMAND, NETHER_PORTAL, END_PORTAL and SPECTATE causes.
         */
        ENDER_PEARL, PLUGIN, UNKNOWN
    }
}
