// Stand-in for Bukkit's item stack. On a server an item's NBT tags live inside it; here getTags() holds
// them, and they are copied with the item.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta = new ItemMeta();
    private Map<String, Object> tags = new HashMap<>();

    public ItemStack(Material type) {
        this.type = type;
        this.amount = 1;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public ItemMeta getItemMeta() {
        // Bukkit gives null meta for AIR; this gives one for every type.
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.amount = amount;
        copy.durability = durability;
        copy.meta = meta.clone();
        copy.tags = copyTags(tags);
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copyTags(Map<String, Object> tags) {
        Map<String, Object> copy = new HashMap<>(tags);
        copy.replaceAll((key, value) -> value instanceof Map ? copyTags((Map<String, Object>) value) : value);
        return copy;
    }
}
