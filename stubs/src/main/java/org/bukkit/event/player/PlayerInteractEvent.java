// Stand-in for Bukkit's event of a player's click, with the item held and the block clicked (null for air).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's also has getAction(), telling clicks apart; this lacks it.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final ItemStack item;
    private final Block clickedBlock;

    public PlayerInteractEvent(Player player, ItemStack item, Block clickedBlock) {
        super(player);
        this.item = item;
        this.clickedBlock = clickedBlock;
    }

    public ItemStack getItem() {
        return item;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }
}
