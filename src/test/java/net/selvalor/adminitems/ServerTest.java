/*
 * Base for the plugin tests: before each test it builds a new test server over a fresh temp folder
 * and enables the plugin, so no files, players or plugin state carry over. The helpers give items
 * through the console command, fire clicks, read uses through the plugin's API and check received
 * messages, so subclasses drive the plugin only the way players and commands do.
 */
package net.selvalor.adminitems;

import java.io.File;
import java.util.Arrays;

import net.selvalor.adminitems.language.Language;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Starts the stand-in server with the plugin loaded from its plugin.yml, as a server would.
 */
abstract class ServerTest {

    @TempDir
    File folder;
    StandInServer server;
    AdminItemsPlugin plugin;

    @BeforeEach
    void startServer() throws Exception {
        server = new StandInServer(folder);
        plugin = (AdminItemsPlugin) server.enable();
    }

    StandInPlayer join(String name, double x) {
        // Every player stands at y 64 and z 0 in the world named "world", so the x argument alone
        // sets their distance apart.
        return server.join(name, new Location(server.getWorld("world"), x, 64, 0));
    }

    /** Gives the item through /cai item from the console; it lands in the hand of a player with none. */
    void give(StandInPlayer player, String item, int uses) {
        server.dispatchCommand(server.getConsole(), "cai item " + item + " " + uses + " " + player.getName());
    }

    void click(StandInPlayer player) {
        // A click is an interaction holding the current hand item and targeting no block.
        server.callEvent(new PlayerInteractEvent(player, player.getItemInHand(), null));
    }

    int uses(StandInPlayer player) {
        return CrankedAdminItemsAPI.getUsesFromFromItem(player.getItemInHand());
    }

    /** True when the player got the message: every part of its text around the placeholders. */
    static boolean received(StandInPlayer player, Language language) {
        // Splitting on the placeholders leaves the fixed pieces: "&c%enemy% trap blocked you for
        // %time% seconds." gives "§c", " trap blocked you for " and " seconds.", all of which must
        // occur in one message, in any order.
        String[] parts = CC.translate(language.getMessage()).split("%[a-zA-Z]+%");
        return player.getMessages().stream().anyMatch(message -> Arrays.stream(parts).allMatch(message::contains));
    }
}
