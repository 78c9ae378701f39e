/*
 * Base for admin item types: subclasses supply the name, text, colour and material, and getItem
 * builds the ItemStack with a fixed lore layout. It then adds NBT tags that mark the stack as an
 * admin item of this ID with a use count. Each instance is a Listener, so the register can hook it
 * into Bukkit events.
 */
package net.selvalor.adminitems.struct;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import java.util.List;
import java.util.Locale;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public abstract class AdminItem implements Listener {

    public abstract String getName();

    public abstract String getDisplayName();

    public abstract List<String> getPerks();

    public abstract List<String> getLore();

    public abstract ChatColor getColor();

    public abstract Material getMaterial();

    public abstract String getCooldownID();

    /**
     * Lowercases with the root locale and strips spaces, so a name "Sample Item" gives
     * "sampleitem". This ID is both the register's map key and the NBT type tag.
     */
    public String getID() {
        return getName().toLowerCase(Locale.ROOT).replace(" ", "");
    }

    /**
     * A uses value of -1 shows "Unlimited" in the lore and any other value is printed as is. Both
     * cases store the raw number under adminItemUses.
     */
    public ItemStack getItem(int uses) {
        ItemStack item = new ItemBuilder(getMaterial())
                .setName(getDisplayName())
                .addLore(getLore())
                .addLore("")
                .addLore(getColor() + "&lAbility")
                .addLore(getPerks())
                .addLore("")
                .addLore(getColor() + "&lUses")
                .addLore("&f" + (uses == -1 ? "Unlimited" : Integer.toString(uses)))
                .colorize()
                .setGlowing()
                .build();

        // Tag the item so it can be recognised as an admin item with its type and remaining uses
        NBTItem wrapper = new NBTItem(item);
        wrapper.setString("cosmicType", "adminItem");
        NBTCompound cosmicData = wrapper.getOrCreateCompound("cosmicData");

        cosmicData.setString("adminItemType", getID());
        cosmicData.setInteger("adminItemUses", uses);

        return wrapper.getItem();
    }
}
