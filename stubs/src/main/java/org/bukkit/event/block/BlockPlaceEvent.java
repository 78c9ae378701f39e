// Stand-in for Bukkit's event of a player who places a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
    public BlockPlaceEvent(Player player) {
        super(player);
    }
}
