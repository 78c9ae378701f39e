// Stand-in for a player's inventory: 36 slots, the first of which is the one held in hand.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack getItemInHand() {
        return contents[0];
    }

    public void setItemInHand(ItemStack item) {
        contents[0] = item;
    }

    /** Puts each item into the first empty slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < contents.length; slot++) {
                // Bukkit first tops up matching stacks and returns leftovers; this doesn't.
                if (contents[slot] == null) {
                    contents[slot] = item;
                    break;
                }
            }
        }
    }
}
