// Stand-in for the NBT API's item wrapper: it works on a copy of the item, whose tags travel with the
// stand-in ItemStack; getItem() hands back the tagged copy.
package de.tr7zw.nbtapi;

import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class NBTItem extends NBTCompound {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        super(null);
        this.item = item.clone();
    }

    @Override
    Map<String, Object> tags() {
        return item.getTags();
    }

    public ItemStack getItem() {
        return item.clone();
    }
}
