// Stand-in for Bukkit's event of a player who breaks a block; cancelling it keeps the block as it was.
// Here it is one of the player events, whose cancel flag it uses.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent implements Cancellable {
    /**
     * Bukkit's also has getBlock(); this stub lacks it.
     */
    public BlockBreakEvent(Player player) {
        super(player);
    }
}
