/*
 * Drives the click-used admin items end to end on the test server: the trap blocker and the time
 * traveler, which are triggered by a PlayerInteractEvent with the item in hand. Each test places
 * players along the x axis, gives items through the console command, fires events or advances the
 * scheduler, then checks the messages, the remaining uses, cancelled actions and player positions.
 * The last test registers a listener that cancels AdminItemUseEvent and checks that the use then
 * has no effect and costs nothing.
 */
package net.selvalor.adminitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.selvalor.adminitems.events.AdminItemUseEvent;
import net.selvalor.adminitems.language.Language;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ClickItemsTest extends ServerTest {

    /**
     * Fires the event through the server's listeners and reports whether any of them cancelled it.
     */
    boolean cancelled(Cancellable event) {
        server.callEvent((Event) event);
        return event.isCancelled();
    }

    /** How many of placing a block, breaking one and opening a door are cancelled for the player. */
    long refused(StandInPlayer player) {
        // Counts from 0 to 3; a trap-blocked player should get 3, and an unaffected one 0.
        return Stream.of(new BlockPlaceEvent(player), new BlockBreakEvent(player),
                new PlayerInteractEvent(player, null, new Block(Material.WOODEN_DOOR))).filter(this::cancelled).count();
    }

    @Test
    void trapBlockerBlocksNearbyEnemiesForItsTime() {
        // Bob is 5 blocks from Alice, and Carol is 30 away, well beyond the radius of 16 that
        // CommandTest finds written for the trap blocker.
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 5);
        StandInPlayer carol = join("Carol", 30);
        plugin.getAdminItemRegister().reload();
        give(alice, "trapblocker", 2);
        click(alice);

        assertTrue(received(bob, Language.TRAP_BLOCKED_BY));
        // Exactly one message, so the use sends Alice nothing besides the summary, which lists
        // only Bob.
        assertEquals(Arrays.asList("\u00A7aYou trap blocked 1 player(s): Bob."), alice.getMessages());
        // The item was given 2 uses and one click took 1.
        assertEquals(1, uses(alice));
        assertEquals(3, refused(bob));
        assertTrue(received(bob, Language.TRAP_BLOCKER_CANNOT_INTERACT));
        assertEquals(0, refused(carol));
        // Interacting with stone is not cancelled, so the block only covers certain blocks, such
        // as the door in refused.
        assertFalse(cancelled(new PlayerInteractEvent(bob, null, new Block(Material.STONE))));

        // 10 × 20 ticks is 10 seconds at 20 ticks per second, enough for the block to end and the
        // player to be told.
        server.getScheduler().tick(10 * 20);
        assertTrue(received(bob, Language.TRAP_BLOCKER_ENDED));
        assertEquals(0, refused(bob));
    }

    @Test
    void trapBlockerSkipsEnemiesOnCooldownEndsOnQuitAndCostsNothingWithNobodyNear() {
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 5);
        give(alice, "trapblocker", 3);
        click(alice);
        // The second click finds Bob only on his per-enemy cooldown, so Alice gets that notice
        // (her second message) plus the no-nearby message.
        click(alice);
        assertTrue(alice.getMessages().get(1).startsWith("\u00A7cBob cannot be trap blocked again for "));
        assertTrue(received(alice, Language.TRAP_BLOCKER_NO_NEARBY));
        // Uses went from 3 to 2: the second click blocked nobody and cost nothing.
        assertEquals(2, uses(alice));

        server.quit(bob);
        // Quitting ends Bob's block, so the quit player no longer has actions refused.
        assertEquals(0, refused(bob));
        alice.getMessages().clear();
        click(alice);
        // With Bob gone, the click yields only the no-nearby message, and the uses stay at 2.
        assertEquals(1, alice.getMessages().size());
        assertTrue(received(alice, Language.TRAP_BLOCKER_NO_NEARBY));
        assertEquals(2, uses(alice));
    }

    @Test
    void timeTravelerCountsDownAndTakesThePlayerBack() {
        StandInPlayer alice = join("Alice", 0);
        give(alice, "timetraveler", 2);
        click(alice);
        // The hologram is taken from the ability manager's map, keyed by player UUID, right after
        // the use.
        Hologram hologram = plugin.getAbilityManager().getTimeTravellers().get(alice.getUniqueId()).getHologram();

        assertTrue(received(alice, Language.TIME_TRAVEL_USED));
        assertEquals(1, uses(alice));
        assertTrue(CooldownUtils.isCooldownActive(alice, "timeTraveler"));
        // The hologram stands 1.62 above the player's y of 64.
        assertEquals(65.62, hologram.getLocation().getY(), 1e-9);

        alice.setLocation(new Location(alice.getWorld(), 100, 64, 0));
        // A single tick after the move is enough for the countdown to update the hologram's second
        // line and message the player.
        server.getScheduler().tick(1);
        assertTrue(((TextLine) hologram.getLine(1)).getText().contains("30s"));
        assertTrue(alice.getMessages().contains("\u00A7dTravelling back in 30 seconds."));

        // 30 × 20 ticks covers the whole 30-second countdown.
        server.getScheduler().tick(30 * 20);
        assertTrue(received(alice, Language.TIME_TRAVEL_ENDED));
        // The plugin's own teleport back does not count as a teleport that cancels the travel.
        assertFalse(received(alice, Language.TIME_TRAVEL_CANCELED_BECAUSE_TELEPORT));
        assertEquals(0, alice.getLocation().getX());
        // Alice comes back at y 65.62, the hologram's height, rather than at the 64 she stood on.
        assertEquals(65.62, alice.getLocation().getY(), 1e-9);
        assertTrue(hologram.isDeleted());
    }

    @Test
    void deathAndTeleportsEndTheTravelButEnderPearlsDoNot() {
        StandInPlayer alice = join("Alice", 0);
        // Each player holds a separate time traveler, so death, a plain teleport and an
        // ender-pearl teleport are tested side by side.
        StandInPlayer bob = join("Bob", 40);
        StandInPlayer carol = join("Carol", 80);
        List<Hologram> holograms = new ArrayList<>();
        for (StandInPlayer player : new StandInPlayer[] {alice, bob, carol}) {
            give(player, "timetraveler", 1);
            click(player);
            holograms.add(plugin.getAbilityManager().getTimeTravellers().get(player.getUniqueId()).getHologram());
        }
        server.callEvent(new PlayerDeathEvent(alice));
        bob.teleport(new Location(bob.getWorld(), 500, 64, 0));
        carol.teleport(new Location(carol.getWorld(), 500, 64, 0), TeleportCause.ENDER_PEARL);
        // 31 seconds is a second past the countdown, so any travel still running has ended.
        server.getScheduler().tick(31 * 20);

        assertTrue(received(alice, Language.TIME_TRAVEL_DIED));
        assertTrue(received(bob, Language.TIME_TRAVEL_CANCELED_BECAUSE_TELEPORT));
        assertFalse(received(bob, Language.TIME_TRAVEL_ENDED));
        // The cancelled travel leaves Bob where he teleported to.
        assertEquals(500, bob.getLocation().getX());
        assertTrue(holograms.get(0).isDeleted() && holograms.get(1).isDeleted());
        assertTrue(received(carol, Language.TIME_TRAVEL_ENDED));
        // The ender-pearl teleport did not cancel the travel, so Carol is taken back to x 80.
        assertEquals(80, carol.getLocation().getX());
    }

    /**
     * Records and cancels every AdminItemUseEvent, standing in for another plugin's listener.
     */
    public static class Canceller implements Listener {
        final List<AdminItemUseEvent> seen = new ArrayList<>();

        @EventHandler
        public void onUse(AdminItemUseEvent event) {
            seen.add(event);
            event.setCancelled(true);
        }
    }

    @Test
    void anotherPluginCanCancelAClickUse() {
        Canceller canceller = new Canceller();
        server.registerEvents(canceller, plugin);
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 5);
        give(alice, "trapblocker", 2);
        click(alice);

        // One click fires exactly one use event.
        assertEquals(1, canceller.seen.size());
        // The event carries the very instance held by the register.
        assertSame(plugin.getAdminItemRegister().getAdminItemFromID("trapblocker"), canceller.seen.get(0).getAdminItem());
        assertFalse(received(bob, Language.TRAP_BLOCKED_BY));
        // A cancelled use takes none of the item's uses.
        assertEquals(2, uses(alice));
        assertNull(plugin.getAbilityManager().getTimeTravellers().get(alice.getUniqueId()));
    }
}
