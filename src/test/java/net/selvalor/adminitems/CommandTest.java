/*
 * Checks the plugin's start, its stop and the /cai command. Starting writes language.yml and one
 * settings file per item under plugins/AdminItems in the temp folder, and stopping removes the
 * command and the static plugin instance. The other tests dispatch /cai as an op, a non-op or the
 * console and check item tags, lore, tab completion, permission refusals, and that hand edits to
 * the YAML files take effect after /cai reload.
 */
package net.selvalor.adminitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tr7zw.nbtapi.NBTItem;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.selvalor.adminitems.language.Language;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CommandTest extends ServerTest {

    File dataFile(String path) {
        // The server's folder is the test's temp folder, so the plugin's data lands under
        // plugins/AdminItems in it.
        return new File(folder, "plugins/AdminItems/" + path);
    }

    /**
     * Loads, changes and saves one key, as a hand edit of the file would, ahead of a reload.
     */
    void edit(String path, String key, Object value) throws Exception {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile(path));
        config.set(key, value);
        config.save(dataFile(path));
    }

    @Test
    void startWritesTheFilesAndRegistersCaiUntilStop() {
        assertTrue(YamlConfiguration.loadConfiguration(dataFile("language.yml")).contains("ADMIN_RELOADED"));
        for (String id : Arrays.asList("trapblocker", "timetraveler", "grapplehook", "switcherball")) {
            assertNotNull(YamlConfiguration.loadConfiguration(dataFile("adminitems/" + id + ".yml")).get("adminitem.cooldown"));
        }
        // 16 is the trapblocker's built-in radius, which the plugin wrote because the file had no
        // such key.
        assertEquals(16, YamlConfiguration.loadConfiguration(dataFile("adminitems/trapblocker.yml")).get("adminitem.radius"));
        assertNotNull(server.getCommandMap().getCommand("cai"));

        server.stop();
        assertNull(server.getCommandMap().getCommand("cai"));
        // The static instance is cleared on disable, so it does not survive into a later start.
        assertNull(AdminItemsPlugin.getInstance());
    }

    @Test
    void caiShowsTheHelpToAnAdmin() {
        StandInPlayer alice = join("Alice", 0);
        // Op is needed; the last test shows a non-op being refused.
        alice.setOp(true);
        server.dispatchCommand(alice, "cai");
        assertTrue(received(alice, Language.ADMIN_COMMAND_HELP));
    }

    @Test
    void itemGoesToTheNamedPlayerTaggedAndNamed() {
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 5);
        alice.setOp(true);
        // Mixed case is accepted: the tag below stores the id as "timetraveler".
        server.dispatchCommand(alice, "cai item TimeTraveler 2 Bob");
        // With no player named, the item goes to the sender; -1 uses means unlimited.
        server.dispatchCommand(alice, "cai item trapblocker -1");

        NBTItem tags = new NBTItem(bob.getItemInHand());
        // The item is marked by cosmicType "adminItem" and by the id in the cosmicData compound.
        assertEquals("adminItem", tags.getString("cosmicType"));
        assertEquals("timetraveler", tags.getCompound("cosmicData").getString("adminItemType"));
        assertEquals(2, uses(bob));
        ItemMeta meta = bob.getItemInHand().getItemMeta();
        assertEquals("\u00A75\u00A7lTime Traveler", meta.getDisplayName());
        // The remaining uses appear as a white lore line; for -1 the lore reads "Unlimited"
        // instead.
        assertTrue(meta.getLore().contains("\u00A7f2"));

        assertEquals(-1, uses(alice));
        assertTrue(alice.getItemInHand().getItemMeta().getLore().contains("\u00A7fUnlimited"));
    }

    @Test
    void tabCompletionOffersItemIdsAndPlayers() {
        join("Alice", 0);
        // The trailing space asks for completions of the next argument, here the item id.
        List<String> items = server.getCommandMap().tabComplete(server.getConsole(), "cai item ");
        assertTrue(items.containsAll(Arrays.asList("trapblocker", "timetraveler", "grapplehook", "switcherball")));
        // After the id and the uses come player names, and only Alice is online.
        assertEquals(Arrays.asList("Alice"), server.getCommandMap().tabComplete(server.getConsole(), "cai item trapblocker 3 "));
    }

    @Test
    void reloadReadsEditedMessagesAndReportsTheTime() throws Exception {
        StandInPlayer alice = join("Alice", 0);
        alice.setOp(true);
        edit("language.yml", "INVALID_ADMIN_ITEM", "&cNo such item!");
        server.dispatchCommand(alice, "cai reload");
        assertTrue(received(alice, Language.ADMIN_RELOADING));
        // The second message, since the first is the reloading notice; the time varies, so only
        // its digits are matched.
        assertTrue(alice.getMessages().get(1).matches(".*Reloaded the admin items in \\d+ms\\."));

        server.dispatchCommand(alice, "cai item nothing 1");
        // The edited text for an unknown item is used right after the reload.
        assertEquals("\u00A7cNo such item!", alice.getMessages().get(2));
    }

    @Test
    void reloadedItemSettingsChangeTheAbilityAndTheLore() throws Exception {
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 10);
        alice.setOp(true);
        // Shrinking the radius from 16 to 4 leaves Bob, 10 blocks away, out of reach.
        edit("adminitems/trapblocker.yml", "adminitem.radius", 4);
        server.dispatchCommand(alice, "cai reload");
        give(alice, "trapblocker", 2);

        // The lore is built from the current radius, shown as "4x4".
        assertTrue(alice.getItemInHand().getItemMeta().getLore().contains("\u00A77Upon use, people in a \u00A7f4x4\u00A77 radius"));
        click(alice);
        assertTrue(received(alice, Language.TRAP_BLOCKER_NO_NEARBY));
        assertFalse(received(bob, Language.TRAP_BLOCKED_BY));
    }

    @Test
    void unknownItemMissingPermissionAndConsoleReloadAreRefused() {
        StandInPlayer alice = join("Alice", 0);
        server.dispatchCommand(server.getConsole(), "cai item nothing 1 Alice");
        server.dispatchCommand(server.getConsole(), "cai reload");
        List<String> console = server.getConsole().getMessages();
        // The console may give items, so it only gets the unknown-item message, but reload is
        // refused for it.
        assertEquals(Arrays.asList("\u00A7cThere is no admin item of that name.", "\u00A7cCommand can't be executed through the console!"), console);
        assertNull(alice.getItemInHand());

        server.dispatchCommand(alice, "cai");
        assertFalse(received(alice, Language.ADMIN_COMMAND_HELP));
        // The permission message is only matched loosely, on the word "permission".
        assertTrue(alice.getMessages().get(0).contains("permission"));
    }
}
