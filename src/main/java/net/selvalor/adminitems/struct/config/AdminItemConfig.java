/*
 * Binds one admin item's @ConfigValue fields to a YAML file under the plugin's data folder.
 * reloadConfig reads each annotated field of the item's own class from the file by reflection and
 * writes back any key the file lacks, using the field's current value. config stays null until
 * setupConfigFile or reloadConfig has run. The same AdminItem instance is changed in place, so a
 * reload changes the live item.
 */
package net.selvalor.adminitems.struct.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.annotations.ConfigValue;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The settings file of one admin item. Each @ConfigValue field of the item is a key, path() followed
 * by name() or else the field's name, e.g. "adminitem.cooldown".
 */
public class AdminItemConfig {

    private final AdminItemsPlugin plugin;
    private final File file;
    private final AdminItem adminItem;
    /**
     * Null until the first reloadConfig; getConfig returns null before then.
     */
    private FileConfiguration config;

    public AdminItemConfig(AdminItemsPlugin plugin, String path, AdminItem adminItem) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), path);
        this.adminItem = adminItem;
    }

    public void setupConfigFile() {
        reloadConfig();
    }

    /**
     * Reads the file into the item's fields. A missing key is written with the field's current value.
     */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
        boolean missing = false;

        // getDeclaredFields only covers fields declared on the item's own class, so annotated
        // fields in a superclass are not read.
        for (Field field : adminItem.getClass().getDeclaredFields()) {
            ConfigValue configValue = field.getAnnotation(ConfigValue.class);
            if (configValue == null) {
                continue;
            }
            // path() is prepended verbatim, so it must end with its own dot: path "adminitem."
            // with field cooldown gives "adminitem.cooldown".
            String key = configValue.path() + (configValue.name().isEmpty() ? field.getName() : configValue.name());
            // Needed because the annotated fields can be private.
            field.setAccessible(true);

            try {
                if (config.contains(key)) {
                    // A value of the wrong type for the field throws IllegalArgumentException,
                    // which is caught below; the field then keeps its old value.
                    field.set(adminItem, config.get(key));
                } else {
                    // The field's value before the read, normally its initializer, becomes the
                    // default written to the file.
                    config.set(key, field.get(adminItem));
                    missing = true;
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                plugin.getLogger().warning("Could not read " + key + " of " + file + ": " + e.getMessage());
            }
        }

        if (missing) {
            try {
                config.save(file);
            } catch (IOException e) {
                plugin.getLogger().warning("Could not save " + file + ": " + e.getMessage());
            }
        }
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
