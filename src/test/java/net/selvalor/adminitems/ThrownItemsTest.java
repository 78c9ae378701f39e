/*
 * Exercises the thrown admin items, the grapple hook and the switcher ball, by firing the launch,
 * fish, damage and hit events a server would raise. Helpers cast and reel in a fishing hook or
 * throw a snowball owned by a test player. The tests then check the velocities given, swapped
 * positions, messages, uses, cooldowns, the refusal in the nether and with PvP off, and the
 * handling of stacked items and of a last use.
 */
package net.selvalor.adminitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.selvalor.adminitems.language.Language;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import standin.StandInEntity.FishingHook;
import standin.StandInEntity.ThrownSnowball;
import standin.StandInPlayer;

class ThrownItemsTest extends ServerTest {

    /** Casts the rod, with the hook flying at (1, 0, 0) and landing at x = hookX; true when not cancelled. */
    boolean cast(StandInPlayer player, double hookX) {
        // The hook starts at hookX and is given a velocity along +x before its launch event fires.
        FishingHook hook = new FishingHook(new Location(player.getWorld(), hookX, 64, 0), player);
        hook.setVelocity(new Vector(1, 0, 0));
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(hook);
        server.callEvent(launch);
        // The FISHING event follows the launch, as when a rod is cast.
        server.callEvent(new PlayerFishEvent(player, null, hook, State.FISHING));
        return !launch.isCancelled();
    }

    void reelIn(StandInPlayer player, Entity caught) {
        // Every reel-in uses a new hook at x 20, whatever the cast used.
        FishingHook hook = new FishingHook(new Location(player.getWorld(), 20, 64, 0), player);
        // IN_GROUND stands for a hook that caught nothing, CAUGHT_ENTITY for one that hooked a
        // player.
        server.callEvent(new PlayerFishEvent(player, caught, hook, caught == null ? State.IN_GROUND : State.CAUGHT_ENTITY));
    }

    ThrownSnowball launchBall(StandInPlayer player) {
        // The snowball starts at the thrower; callers fire any damage or hit events themselves.
        ThrownSnowball ball = new ThrownSnowball(player.getLocation(), player);
        server.callEvent(new ProjectileLaunchEvent(ball));
        return ball;
    }

    @Test
    void grappleHookPullsThePlayerToTheHook() {
        StandInPlayer alice = join("Alice", 0);
        give(alice, "grapplehook", 3);
        // A non-zero durability is set so the check below can show that a use resets it to 0.
        alice.getItemInHand().setDurability((short) 7);
        cast(alice, 20);
        // Casting alone moves nobody; the pull happens on reel-in.
        assertEquals(0, alice.getVelocity().length());

        reelIn(alice, null);
        // From x 0 toward the hook at x 20 the player is given velocity x 6 and y 1.
        assertEquals(6, alice.getVelocity().getX(), 1e-9);
        assertEquals(1, alice.getVelocity().getY(), 1e-9);
        assertTrue(received(alice, Language.GRAPPLED));
        assertEquals(2, uses(alice));
        assertEquals(0, alice.getItemInHand().getDurability());

        cast(alice, 20);
        reelIn(alice, null);
        // The second message is the cooldown notice, the first being the earlier "Whoosh!", and
        // the uses stay at 2.
        assertTrue(alice.getMessages().get(1).startsWith("\u00A7cYou can use this ability again in "));
        assertEquals(2, uses(alice));
    }

    @Test
    void grappleHookPullsACaughtPlayerAndIsRefusedInTheNether() {
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 10);
        StandInPlayer carol = server.join("Carol", new Location(server.getWorld("world_nether"), 0, 64, 0));
        give(alice, "grapplehook", -1);
        give(carol, "grapplehook", 3);

        // Reeling in with no cast before it pulls nobody.
        reelIn(alice, bob);
        assertEquals(0, bob.getVelocity().length());
        cast(alice, 10);
        reelIn(alice, bob);
        // Bob, at x 10, is pulled back toward Alice at x 0 with velocity x -1.1 and y 0.4.
        assertEquals(-1.1, bob.getVelocity().getX(), 1e-9);
        assertEquals(0.4, bob.getVelocity().getY(), 1e-9);
        assertTrue(alice.getMessages().contains("\u00A7bYou grappled Bob."));
        assertTrue(bob.getMessages().contains("\u00A7bAlice grappled you."));
        assertEquals(-1, uses(alice));

        // In the nether the launch itself is cancelled.
        assertFalse(cast(carol, 20));
        assertTrue(received(carol, Language.GRAPPLED_CANNOT_USE_IN_WORLD));
        carol.getMessages().clear();
        reelIn(carol, null);
        // Reeling in is refused there as well, with the same message, and gives no pull.
        assertTrue(received(carol, Language.GRAPPLED_CANNOT_USE_IN_WORLD));
        assertEquals(0, carol.getVelocity().length());
    }

    @Test
    void switcherBallSwapsThrowerAndHitPlayer() {
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 10);
        give(alice, "switcherball", 2);
        ThrownSnowball ball = launchBall(alice);
        // The damage event registers the hit on Bob before the ProjectileHitEvent, so no miss is
        // reported.
        server.callEvent(new EntityDamageByEntityEvent(ball, bob));
        server.callEvent(new ProjectileHitEvent(ball));

        assertEquals(10, alice.getLocation().getX());
        assertEquals(0, bob.getLocation().getX());
        assertTrue(alice.getMessages().contains("\u00A7dYou switched places with Bob."));
        assertTrue(received(bob, Language.SWITCHERED_BY_PLAYER));
        assertFalse(received(alice, Language.SWITCHER_HIT_NONE));

        ItemStack held = alice.getItemInHand();
        ball = launchBall(alice);
        assertTrue(received(alice, Language.ADMIN_ITEM_ABILITY_COOLDOWN));
        // The throw on cooldown leaves a new ItemStack in hand, with the uses unchanged at 2.
        assertNotSame(held, alice.getItemInHand());
        assertEquals(2, uses(alice));
        server.callEvent(new EntityDamageByEntityEvent(ball, bob));
        // A ball thrown on cooldown swaps nobody when it hits.
        assertEquals(10, alice.getLocation().getX());
    }

    @Test
    void switcherBallMissesAndRefusesWithoutPvp() {
        StandInPlayer alice = join("Alice", 0);
        StandInPlayer bob = join("Bob", 10);
        give(alice, "switcherball", 2);
        // A ball that hits no player sends the miss message.
        server.callEvent(new ProjectileHitEvent(launchBall(alice)));
        assertTrue(received(alice, Language.SWITCHER_HIT_NONE));

        server.getWorld("world").setPVP(false);
        ThrownSnowball ball = launchBall(alice);
        server.callEvent(new EntityDamageByEntityEvent(ball, bob));
        assertEquals(0, alice.getLocation().getX());
        // Neither the miss nor the refusal under PvP off started a cooldown.
        assertFalse(received(alice, Language.ADMIN_ITEM_ABILITY_COOLDOWN));
        launchBall(alice);
        assertFalse(received(alice, Language.ADMIN_ITEM_ABILITY_COOLDOWN));
    }

    @Test
    void stacksAreRefusedAndTheLastUseRemovesTheItem() {
        StandInPlayer alice = join("Alice", 0);
        join("Bob", 5);
        give(alice, "switcherball", 4);
        // Two items in one stack; a stacked admin item is refused.
        alice.getItemInHand().setAmount(2);
        // Carol joins at x 3 just to be the target of the hit.
        server.callEvent(new EntityDamageByEntityEvent(launchBall(alice), join("Carol", 3)));
        assertTrue(received(alice, Language.USE_STACKED_ADMIN_ITEM));
        assertEquals(2, alice.getItemInHand().getAmount());
        assertEquals(4, uses(alice));
        // The refused use took no uses, changed no amount and swapped nobody.
        assertEquals(0, alice.getLocation().getX());

        alice.setItemInHand(null);
        give(alice, "timetraveler", 1);
        // Reeling in while holding a time traveler does not set off the grapple.
        reelIn(alice, null);
        assertFalse(received(alice, Language.GRAPPLED));

        alice.setItemInHand(null);
        give(alice, "trapblocker", 1);
        click(alice);
        // With 1 use, and Bob 5 blocks away to be blocked, the last use removes the item from the
        // hand.
        assertNull(alice.getItemInHand());
    }
}
