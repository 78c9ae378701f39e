/*
 * Handles the /cai command for holders of the cranked.admin permission. The bare command shows
 * help, "item" hands out an admin item with a given use count, and "reload" reloads language
 * messages and item config files, then reports how long that took. Both handlers are taken from
 * the plugin in the constructor, so the plugin must have created them first.
 */
package net.selvalor.adminitems.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.language.LanguageHandler;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.config.AdminItemConfigManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("cai")
public class AdminItemCommand extends CommandBase {

    private final LanguageHandler languageHandler;
    private final AdminItemConfigManager adminItemConfigManager;

    public AdminItemCommand(AdminItemsPlugin plugin) {
        languageHandler = plugin.getLanguageHandler();
        adminItemConfigManager = plugin.getAdminItemConfigManager();
    }

    @Default
    @Permission("cranked.admin")
    public void mainCommand(CommandSender sender) {
        Language.ADMIN_COMMAND_HELP.send(sender);
    }

    @SubCommand("item")
    @WrongUsage("&cUsage: /cai item <adminItem> <uses> [player]")
    @Permission("cranked.admin")
    public void itemCommand(CommandSender sender, @Completion("#adminItems") AdminItem adminItem, Integer uses, @Completion("#players") @Optional Player player) {
        if (adminItem == null) {
            Language.INVALID_ADMIN_ITEM.send(sender);
            return;
        }

        // An explicit target wins. Otherwise a player sender gets the item, and a console sender
        // with no target receives nothing.
        if (player != null) {
            player.getInventory().addItem(adminItem.getItem(uses));
            return;
        }

        if (sender instanceof Player) {
            ((Player) sender).getInventory().addItem(adminItem.getItem(uses));
        }
    }

    @SubCommand("reload")
    @WrongUsage("&cUsage: /cai reload")
    @Permission("cranked.admin")
    public void reloadCommand(Player sender) {
        Language.ADMIN_RELOADING.send(sender);

        // Timing covers both the language reload and the config file reload, and the elapsed
        // milliseconds replace %took% in the reply.
        long then = System.currentTimeMillis();

        languageHandler.load();
        adminItemConfigManager.reloadFiles();
        long diff = System.currentTimeMillis() - then;

        Language.ADMIN_RELOADED.send(sender, str -> str.replace("%took%", String.valueOf(diff)));
    }
}
