/*
 * Static helpers that read admin item data from an item's NBT and decide whether it may be used.
 * An item counts as an admin item when its "cosmicType" string is "adminItem". Its "cosmicData"
 * compound holds the item type ID under "adminItemType" and the remaining uses under
 * "adminItemUses". canUseAdminItem checks the type, stack size and cooldown before an ability
 * fires, and decreaseUses then rewrites the item in the player's hand with one fewer use.
 */
package net.selvalor.adminitems;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.AdminItemRegister;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CrankedAdminItemsAPI {

    /**
     * Null and air are rejected before an NBTItem is built. A tagged item passes only if its
     * "cosmicType" equals "adminItem".
     */
    public static boolean isAdminItem(ItemStack itemStack) {
        if (itemStack == null) {
            return false;
        }
        if (itemStack.getType() == Material.AIR) {
            return false;
        }    //I know this isn't null but, it doesn't say the userdata is an admin item.
        NBTItem nbtItem = new NBTItem(itemStack);

        if (!nbtItem.hasKey("cosmicType")) {
            return false;
        }
        return nbtItem.getString("cosmicType").equals("adminItem");
    }

    /**
     * Expects an item that has passed isAdminItem. The ID read from "cosmicData" is resolved
     * through the register's singleton.
     */
    public static AdminItem getAdminItemFromItem(ItemStack itemStack) {
        NBTItem nbtItem = new NBTItem(itemStack);
        NBTCompound compound = nbtItem.getCompound("cosmicData");

        String adminItemType = compound.getString("adminItemType");

        return AdminItemRegister.getInstance().getAdminItemFromID(adminItemType);
    }

    public static int getUsesFromFromItem(ItemStack itemStack) {
        NBTItem nbtItem = new NBTItem(itemStack);
        NBTCompound compound = nbtItem.getCompound("cosmicData");

        return compound.getInteger("adminItemUses");
    }

    public static boolean canUseAdminItem(Player player, ItemStack itemStack, String cooldownID, AdminItem adminItem) {
        if (!getAdminItemFromItem(itemStack).getID().equals(adminItem.getID())) {
            return false;
        }

        // Stacked admin items are refused. For a Throwable, the hand is refilled with a fresh item
        // built from the stored use count, at the same stack size.
        if (itemStack.getAmount() > 1) {
            Language.USE_STACKED_ADMIN_ITEM.send(player);

            player.playSound(player.getLocation(), Sound.VILLAGER_NO, 10.0F, 1.1F);

            if (adminItem instanceof net.selvalor.adminitems.struct.Throwable) {
                int amount = itemStack.getAmount();
                int uses = CrankedAdminItemsAPI.getUsesFromFromItem(itemStack);
                ItemStack item = adminItem.getItem(uses).clone();
                item.setAmount(amount);
                player.setItemInHand(item);
            }

            return false;
        }

        // The %time% placeholder gets the remaining cooldown as formatted by CooldownUtils. A
        // Throwable gets one fresh item with its stored uses put back in the hand.
        if (CooldownUtils.isCooldownActive(player, cooldownID)) {
            player.sendMessage(CC.translate(Language.ADMIN_ITEM_ABILITY_COOLDOWN.getMessage().replace("%time%", CooldownUtils.getFormattedCooldown(player, cooldownID))));
            player.playSound(player.getLocation(), Sound.VILLAGER_NO, 10.0F, 1.1F);

            if (adminItem instanceof net.selvalor.adminitems.struct.Throwable) {
                int uses = CrankedAdminItemsAPI.getUsesFromFromItem(itemStack);
                player.setItemInHand(adminItem.getItem(uses));
            }

            return false;
        }

        return true;
    }

    /**
     * Reads the count from whatever is in the hand, so callers must still be holding the item, and
     * a count of -1 leaves it untouched. Example: 3 uses becomes a fresh item with 2, while 1 use
     * clears the hand.
     */
    public static void decreaseUses(Player player, AdminItem adminItem) {
        int uses = CrankedAdminItemsAPI.getUsesFromFromItem(player.getItemInHand());

        if (uses == -1) {
            return;
        }

        if ((uses - 1) == 0) {
            player.setItemInHand(null);
        } else {
            player.setItemInHand(adminItem.getItem(uses - 1));
        }
    }


}
