// Stand-in for Bukkit's event of a player being kicked from the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerKickEvent extends PlayerEvent implements Cancellable {
    /**
     * Bukkit's also has a reason and leave message.
     */
    public PlayerKickEvent(Player player) {
        super(player);
    }
}
