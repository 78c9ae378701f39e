/*
 * Creates and holds one AdminItemConfig per admin item, each bound to a YAML file named after the
 * item's ID. It forwards setup and reload calls to each of those configs.
 */
package net.selvalor.adminitems.struct.config;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.struct.AdminItem;

import org.bukkit.configuration.file.FileConfiguration;

public class AdminItemConfigManager {
    private final Map<AdminItem, AdminItemConfig> configs = new HashMap<>();

    public AdminItemConfigManager(AdminItemsPlugin plugin) {
        // Reads the register once, so only items registered before construction get a config. An
        // item with ID "sampleitem" maps to adminitems/sampleitem.yml.
        for(AdminItem adminItem : plugin.getAdminItemRegister().getAdminItems()) {
            AdminItemConfig adminItemConfig = new AdminItemConfig(plugin, "adminitems/" + adminItem.getID() + ".yml", adminItem);
            configs.put(adminItem, adminItemConfig);
        }
    }

    public void setupFiles() {
        configs.values().forEach(AdminItemConfig::setupConfigFile);
    }

    public void reloadFiles() {
        configs.values().forEach(AdminItemConfig::reloadConfig);
    }

    public AdminItemConfig getAbstractConfig(AdminItem adminItem) {
        return configs.get(adminItem);
    }

    /**
     * Throws NullPointerException for an item with no entry, since the map lookup then returns
     * null.
     */
    public FileConfiguration getConfig(AdminItem adminItem) {
        return getAbstractConfig(adminItem).getConfig();
    }

    public Map<AdminItem, AdminItemConfig> getConfigs() {
        return configs;
    }
}
