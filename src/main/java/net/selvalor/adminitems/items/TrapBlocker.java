/*
 * Implements a usable item that marks nearby enemies as trap-blocked for a number of seconds.
 * While marked, a player's block placing, block breaking and clicks on door blocks are cancelled.
 * The marked set lives in the ability manager, keyed by UUID. procOnClickAbility adds to it and
 * schedules each removal, and the quit, kick and death handlers remove players early. Each
 * affected enemy gets this item's cooldown, and later uses skip anyone who still holds it. If
 * nobody qualifies, the held item is rebuilt with its current use count and no use is consumed.
 */
package net.selvalor.adminitems.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.CrankedAdminItemsAPI;
import net.selvalor.adminitems.cooldowns.AbilityCooldown;
import net.selvalor.adminitems.events.AdminItemUseEvent;
import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.managers.AdminItemAbilityManager;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.Interactable;
import net.selvalor.adminitems.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.PVPUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class TrapBlocker extends AdminItem implements Interactable {

    /**
     * Fetched at construction, so the plugin instance must be available when this item is created.
     */
    private final AdminItemAbilityManager abilityManager = AdminItemsPlugin.getInstance().getAbilityManager();

    /**
     * Passed to PVPUtils.getNearbyEnemyPlayersExceptPlayer; the perks text shows it as radius x
     * radius, e.g. 16x16.
     */
    @ConfigValue private int radius = 16;
    /**
     * Duration in seconds, turned into ticks by multiplying by 20L: the default of 10 gives 200
     * ticks.
     */
    @ConfigValue private int time = 10;
    /**
     * Registered on each trapped enemy, not on the caster, so that enemy is skipped by further
     * uses until it runs out.
     */
    @ConfigValue private int cooldown = 60;

    @Override
    public String getName() {
        return "TrapBlocker";
    }

    @Override
    public String getDisplayName() {
        return "&c&lTrap Blocker";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&7Upon use, people in a &f" + radius + "x" + radius + "&7 radius",
                "&7will no longer be able to:",
                "&7open doors, place or break blocks",
                "&7for a duration of &f" + time + "&7 seconds."
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oThose who have been trapped",
                "&7&oin life know how it is to escape",
                "&7&ofrom it's darkest dreams."
        );
    }

    @Override
    public ChatColor getColor() {
        return ChatColor.RED;
    }

    @Override
    public Material getMaterial() {
        return Material.STICK;
    }

    @Override
    public String getCooldownID() {
        return "trapBlocker";
    }

    public void procOnClickAbility(Player player) {
        //find nearby enemies
        List<Player> nearbyPlayers = PVPUtils.getNearbyEnemyPlayersExceptPlayer(player, radius);

        //keep only nearby players who are not on trap blocker cooldown
        List<UUID> trapBlockedPossibleList = new ArrayList<>();

        for (Player enemy : nearbyPlayers) {
            UUID uuid = enemy.getUniqueId();

            // The cooldown id is this item's own, so holding it means the enemy is still immune
            // from an earlier use.
            if (CooldownUtils.isCooldownActive(enemy, getCooldownID())) {
                String cd = CooldownUtils.getFormattedCooldown(enemy, getCooldownID());
                String msg = Language.TRAP_BLOCKER_ENEMY_ON_COOLDOWN.getMessage().replace("%time%", cd);
                msg = msg.replace("%enemy%", enemy.getName());
                player.sendMessage(CC.translate(msg));
                continue;
            }

            trapBlockedPossibleList.add(uuid);
        }

        // With no eligible enemy, the held item is replaced by a fresh copy carrying the uses read
        // from it, and the method returns before decreaseUses.
        if (trapBlockedPossibleList.isEmpty()) {
            int uses = CrankedAdminItemsAPI.getUsesFromFromItem(player.getItemInHand());
            player.setItemInHand(super.getItem(uses));
            Language.TRAP_BLOCKER_NO_NEARBY.send(player);
            return;
        }

        StringBuilder listFormatted = new StringBuilder();
        for (UUID uuid : trapBlockedPossibleList) {
            // The UUIDs are turned back into players here; any for which Bukkit.getPlayer returns
            // null are skipped without being blocked or messaged.
            Player enemy = Bukkit.getPlayer(uuid);

            if(enemy == null)
                continue;

            //add them to trapBlocked
            abilityManager.trapBlock(uuid);

            //trap block end task
            Bukkit.getScheduler().runTaskLater(AdminItemsPlugin.getInstance(), () -> {
                // The lambda captured only the UUID, so the player is looked up again when it
                // runs; removal runs even if quit, kick or death already removed the entry.
                Language.TRAP_BLOCKER_ENDED.send(Bukkit.getPlayer(uuid));
                abilityManager.getTrapBlocked().remove(uuid);
            }, time * 20L);

            //add them to individual cooldown
            CooldownUtils.registerCooldown(enemy, new AbilityCooldown(getCooldownID(), cooldown));

            //send a message to the trapBlocked player
            String msg = Language.TRAP_BLOCKED_BY.getMessage().replace("%time%", Integer.toString(time));
            msg = msg.replace("%enemy%", player.getName());
            enemy.sendMessage(CC.translate(msg));

            //add to the list for the caster
            if (listFormatted.length() > 0)
                listFormatted.append(", ");
            // Names are joined with ", ", e.g. two enemies give "Alex, Sam".
            listFormatted.append(enemy.getName());
        }

        //send to the caster
        String msgPlayer = Language.TRAP_BLOCKED.getMessage().replace("%blockedList%", listFormatted.toString());
        // Counts every eligible UUID, including any skipped in the loop because Bukkit.getPlayer
        // returned null.
        msgPlayer = msgPlayer.replace("%amount%", Integer.toString(trapBlockedPossibleList.size()));
        player.sendMessage(CC.translate(msgPlayer));

        //decrease uses
        CrankedAdminItemsAPI.decreaseUses(player, this);
    }

    @EventHandler
    public void onPlayerInteractWithAdminItem(PlayerInteractEvent event) {
        if(!CrankedAdminItemsAPI.isAdminItem(event.getItem()))
            return;

        if(!CrankedAdminItemsAPI.canUseAdminItem(event.getPlayer(), event.getItem(), getCooldownID(), this))
            return;

        AdminItemUseEvent useEvent = new AdminItemUseEvent(event.getPlayer(), this, event);
        Bukkit.getServer().getPluginManager().callEvent(useEvent);
        if(useEvent.isCancelled())
            return;

        procOnClickAbility(event.getPlayer());
    }

    @EventHandler
    public void onBuild(BlockPlaceEvent event) {
        // A trap-blocked player's placement is cancelled and they are told why; onBreak does the
        // same for breaking.
        if(abilityManager.isTrapBlocked(event.getPlayer().getUniqueId())) {
            Language.TRAP_BLOCKER_CANNOT_INTERACT.send(event.getPlayer());
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onLogout(PlayerQuitEvent event) {
        // Clearing on quit, kick and death ends the block early, so it does not carry over to a
        // rejoin or respawn.
        if(abilityManager.isTrapBlocked(event.getPlayer().getUniqueId()))
            abilityManager.getTrapBlocked().remove(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onKick(PlayerKickEvent event) {
        if(abilityManager.isTrapBlocked(event.getPlayer().getUniqueId()))
            abilityManager.getTrapBlocked().remove(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if(abilityManager.isTrapBlocked(event.getEntity().getUniqueId()))
            abilityManager.getTrapBlocked().remove(event.getEntity().getUniqueId());
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if(abilityManager.isTrapBlocked(event.getPlayer().getUniqueId())) {
            Language.TRAP_BLOCKER_CANNOT_INTERACT.send(event.getPlayer());
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Clicks on air have no clicked block and are ignored.
        if(event.getClickedBlock() == null)
            return;

        // Matches any material whose name ends in _DOOR, e.g. IRON_DOOR; other blocks pass through
        // untouched.
        if(!event.getClickedBlock().getType().name().endsWith("_DOOR"))
            return;

        if(abilityManager.isTrapBlocked(event.getPlayer().getUniqueId())) {
            Language.TRAP_BLOCKER_CANNOT_INTERACT.send(event.getPlayer());
            event.setCancelled(true);
        }
    }

}
