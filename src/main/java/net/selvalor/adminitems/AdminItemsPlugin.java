/*
 * Starts the admin items plugin on enable. It builds the ability manager, loads language messages,
 * initializes the item register and sets up the config files, and only then wires the command
 * framework. The order matters because the AdminItem argument resolver and the "#adminItems"
 * completion both read the register, and AdminItemCommand takes the language handler and config
 * manager from this plugin in its constructor.
 */
package net.selvalor.adminitems;

import java.util.stream.Collectors;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.adminitems.commands.AdminItemCommand;
import net.selvalor.adminitems.language.LanguageHandler;
import net.selvalor.adminitems.managers.AdminItemAbilityManager;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.AdminItemRegister;
import net.selvalor.adminitems.struct.config.AdminItemConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

public class AdminItemsPlugin extends JavaPlugin {

    /**
     * Set at the start of onEnable and cleared in onDisable, so getInstance returns null whenever
     * the plugin is not enabled.
     */
    public static AdminItemsPlugin instance;

    public LanguageHandler languageHandler;
    private AdminItemRegister adminItemRegister;
    private CommandManager commandManager;
    private AdminItemConfigManager adminItemConfigManager;
    private AdminItemAbilityManager abilityManager;

    @Override
    public void onEnable() {
        instance = this;

        this.abilityManager = new AdminItemAbilityManager();

        languageHandler = new LanguageHandler(this);
        languageHandler.load();

        adminItemRegister = new AdminItemRegister();
        adminItemRegister.initialize();

        adminItemConfigManager = new AdminItemConfigManager(this);
        adminItemConfigManager.setupFiles();

        commandManager = new CommandManager(this);
        // Resolvers and completions are registered before the command, so that its AdminItem
        // parameter and its "#adminItems" completion can be found.
        registerCommandParameters();
        registerCommandCompletion();
        commandManager.register(new AdminItemCommand(this));
    }

    private void registerCommandParameters() {
        commandManager.getParameterHandler().register(AdminItem.class, argument -> {
            // Treats the typed text as a name to get an ID, then turns the ID into the item.
            // Whatever this yields is wrapped with the raw argument, and itemCommand rejects a
            // null item.
            AdminItem adminItem = adminItemRegister.getAdminItemFromID(adminItemRegister.getAdminItemIDFromName(String.valueOf(argument)));
            return new TypeResult(adminItem, argument);
        });
    }

    private void registerCommandCompletion() {
        commandManager.getCompletionHandler().register("#adminItems", input -> {
            // Suggests the ID of every registered item.
            return adminItemRegister.getAdminItems().stream().map(AdminItem::getID).collect(Collectors.toList());
        });
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    public LanguageHandler getLanguageHandler() {
        return languageHandler;
    }

    public AdminItemRegister getAdminItemRegister() {
        return adminItemRegister;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public AdminItemConfigManager getAdminItemConfigManager() {
        return adminItemConfigManager;
    }

    public AdminItemAbilityManager getAbilityManager() {
        return abilityManager;
    }

    public static AdminItemsPlugin getInstance() {
        return instance;
    }
}
