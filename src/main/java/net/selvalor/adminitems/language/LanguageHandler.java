/*
 * Syncs the Language constants with language.yml in the plugin's data folder. load must run before
 * the texts reflect the file; until then, and for any key it adds, each constant keeps its
 * built-in default. The file is only written when a key was missing, so a hand-edited file is
 * otherwise left untouched.
 */
package net.selvalor.adminitems.language;

import java.io.File;
import java.io.IOException;

import net.selvalor.adminitems.AdminItemsPlugin;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the messages in language.yml in the data folder, one key per Language constant.
 */
public class LanguageHandler {

    private final AdminItemsPlugin plugin;
    private final File file;

    public LanguageHandler(AdminItemsPlugin plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "language.yml");
    }

    /**
     * Writes each message missing from the file with its default text, then reads every message from
     * the file, so an edited text is used from now on.
     */
    public void load() {
        // For a file that does not exist yet this gives an empty configuration, so the first load
        // writes every default.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        boolean missing = false;

        for (Language language : Language.values()) {
            if (!config.contains(language.name())) {
                config.set(language.name(), language.getDefaultMessage());
                missing = true;
            }
            // String.valueOf turns a non-text value, such as a number typed into the file, into
            // its text instead of failing.
            language.setMessage(String.valueOf(config.get(language.name())));
        }

        // Saving only after an addition avoids rewriting the file on every reload.
        if (missing) {
            try {
                config.save(file);
            } catch (IOException e) {
                plugin.getLogger().warning("Could not save " + file + ": " + e.getMessage());
            }
        }
    }
}
