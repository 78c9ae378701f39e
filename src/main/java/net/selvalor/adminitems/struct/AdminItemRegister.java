/*
 * Central registry of admin items keyed by ID, reachable through a static instance that the most
 * recently constructed register sets. initialize creates one object of each of the four built-in
 * item types and registers each as both a map entry and a Bukkit event listener. reload tears
 * everything down and builds fresh objects. Lookups normalise the given text before reading the
 * map.
 */
package net.selvalor.adminitems.struct;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.items.GrappleHook;
import net.selvalor.adminitems.items.SwitcherBall;
import net.selvalor.adminitems.items.TimeTraveler;
import net.selvalor.adminitems.items.TrapBlocker;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;

public class AdminItemRegister {
    @Getter private static AdminItemRegister instance;

    private final Map<String, AdminItem> adminItems;

    public AdminItemRegister() {
        instance = this;

        adminItems = new HashMap<>();
    }

    public void initialize() {
        registerAll(new TrapBlocker(), new TimeTraveler(), new GrappleHook(), new SwitcherBall());
    }

    public void registerAll(AdminItem... adminItems) {
        for(AdminItem adminItem : adminItems) {
            register(adminItem);
        }
    }

    public void register(AdminItem adminItem) {
        try {
            // A second item with the same ID replaces the earlier map entry. If listener
            // registration throws, the warning is logged and the entry stays in the map.
            adminItems.put(adminItem.getID(), adminItem);

            AdminItemsPlugin.getInstance().getServer().getPluginManager().registerEvents(adminItem, AdminItemsPlugin.getInstance());
        } catch (Exception e) {
            Bukkit.getLogger().warning("Failed to register admin item " + adminItem.getID());
            System.out.println(e.getMessage());
        }
    }

    /**
     * Empties the map and removes the items' listeners from Bukkit.
     */
    public void unregisterAll() {
        adminItems.values().forEach(HandlerList::unregisterAll);
        adminItems.clear();
    }

    /**
     * Removes only the map entry; unlike unregisterAll, the item's event listeners stay
     * registered.
     */
    public void unregister(AdminItem adminItem) {
        adminItems.remove(adminItem.getID());
    }

    public void reload() {
        unregisterAll();

        initialize();
    }

    public boolean isAdminItem(String name) {
        return getAdminItemFromID(name) != null;
    }

    public AdminItem getAdminItemFromID(String id) {
        Validate.notNull(id);
        Validate.notEmpty(id);

        return adminItems.get(id.toLowerCase());
    }

    public AdminItem getAdminItemFromName(String name) {
        Validate.notNull(name);
        Validate.notEmpty(name);

        // Strips spaces and lowercases, so "Sample Item" looks up the key "sampleitem", the same
        // form getID produces.
        name = getAdminItemIDFromName(name);

        return adminItems.get(name.toLowerCase());
    }

    public String getAdminItemIDFromName(String name) {
        return name.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    public Collection<AdminItem> getAdminItems() {
        return Collections.unmodifiableCollection(this.adminItems.values());
    }
}
