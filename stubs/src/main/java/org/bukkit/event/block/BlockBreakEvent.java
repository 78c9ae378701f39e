// Stand-in for Bukkit's event of a player who breaks a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
    public BlockBreakEvent(Player player) {
        super(player);
    }
}
