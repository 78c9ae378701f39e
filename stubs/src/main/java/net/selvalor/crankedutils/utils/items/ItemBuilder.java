// Stand-in for the maker's utility library: builds an item with a name and lore. Glowing is the empty
// "ench" tag, which 1.8 clients draw as an enchanted item.
package net.selvalor.crankedutils.utils.items;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.inventory.ItemMeta;
import org.bukkit.inventory.ItemStack;

public class ItemBuilder {
    private final ItemStack item;
    private String name;
    private List<String> lore = new ArrayList<>();

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    public ItemBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ItemBuilder addLore(String line) {
        lore.add(line);
        return this;
    }

    public ItemBuilder addLore(List<String> lines) {
        lore.addAll(lines);
        return this;
    }

    /** Turns the '&' colour codes of the name and lore into chat colours. */
    public ItemBuilder colorize() {
        name = CC.translate(name);
        lore = lore.stream().map(CC::translate).collect(Collectors.toList());
        return this;
    }

    public ItemBuilder setGlowing() {
        item.getTags().put("ench", new ArrayList<>());
        return this;
    }

    public ItemStack build() {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
