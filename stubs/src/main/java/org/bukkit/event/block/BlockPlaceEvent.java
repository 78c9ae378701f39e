// Stand-in for Bukkit's event of a player who places a block; cancelling it keeps the block as it was.
// Here it is one of the player events, whose cancel flag it uses.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent implements Cancellable {
    /**
     * Bukkit's also has getBlockPlaced(); this stub lacks it.
     */
    public BlockPlaceEvent(Player player) {
        super(player);
    }
}
