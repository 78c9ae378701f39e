/*
 * Implements a snowball admin item that swaps places with the player it hits. A launch by a player
 * holding a usable switcher ball stores the snowball's UUID with its shooter. When that snowball
 * damages a player and both locations allow PvP according to WorldGuardUtils, shooter and target
 * trade positions, each gets a message, and the shooter's cooldown starts, config-backed with a
 * default of 60 seconds. A tracked snowball that raises a hit event sends the shooter the "hit
 * none" message and is forgotten.
 */
package net.selvalor.adminitems.items;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.selvalor.adminitems.CrankedAdminItemsAPI;
import net.selvalor.adminitems.cooldowns.AbilityCooldown;
import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.WorldGuardUtils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class SwitcherBall extends AdminItem implements net.selvalor.adminitems.struct.Throwable {

    @ConfigValue
    private int cooldown = 60;
    /**
     * Keyed by projectile UUID, so each snowball in flight is tracked on its own. Entries are
     * removed after a swap or a hit event.
     */
    private Map<UUID, Player> snowballPlayers = new HashMap<>();

    @Override
    public String getName() {
        return "SwitcherBall";
    }

    @Override
    public String getDisplayName() {
        return "&d&lSwitcher Ball";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&7Upon hit, your location will be switched",
                "&7with the person you hit with the ball.",
                "&7There is a " + cooldown + " seconds cooldown",
                "&7between every switcher ball use.");
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oEver wanted to know how it is",
                "&7&oto step in someone else's shoes?");
    }

    @Override
    public ChatColor getColor() {
        return ChatColor.LIGHT_PURPLE;
    }

    @Override
    public Material getMaterial() {
        return Material.SNOW_BALL;
    }

    @Override
    public String getCooldownID() {
        return "switcherBall";
    }

    @EventHandler
    public void onPlayerLaunchSnowball(ProjectileLaunchEvent e) {

        if (!(e.getEntity() instanceof Snowball)) {
            return;
        }

        if (!(e.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player shooter = (Player) e.getEntity().getShooter();

        // The tag check comes first, so only tagged items reach canUseAdminItem, which reads the
        // item's stored type.
        if (!CrankedAdminItemsAPI.isAdminItem(shooter.getItemInHand())) {
            return;
        }

        if (!CrankedAdminItemsAPI.canUseAdminItem(shooter, shooter.getItemInHand(), this.getCooldownID(), this)) {
            return;
        }

        snowballPlayers.put(e.getEntity().getUniqueId(), shooter);
    }


    @EventHandler
    public void onPlayerHitBySnowball(EntityDamageByEntityEvent e) {
        if (!(e.getEntity() instanceof Player)) {
            return;
        }

        if (!(e.getDamager() instanceof Snowball)) {
            return;
        }

        Player hit = (Player) e.getEntity();
        Snowball snowball = (Snowball) e.getDamager();

        if (!(snowball.getShooter() instanceof Player)) {
            return;
        }

        Player shooter = (Player) snowball.getShooter();

        if (!snowballPlayers.containsKey(snowball.getUniqueId())) {
            return;
        }

        // The stored shooter must be the same Player object that the projectile reports.
        if (snowballPlayers.get(snowball.getUniqueId()) != shooter) {
            return;
        }

        // If either location forbids PvP, nothing happens here and the entry stays.
        if (WorldGuardUtils.canPvPInRegion(shooter.getLocation()) && WorldGuardUtils.canPvPInRegion(hit.getLocation())) {
            snowballPlayers.remove(snowball.getUniqueId());

            // The shooter's location is saved first, because it changes once the shooter teleports
            // onto the target.
            Location loc = shooter.getLocation();
            shooter.teleport(hit);
            hit.teleport(loc);


            shooter.sendMessage(CC.translate(Language.SWITCHERED.getMessage().replace("%shot%", hit.getName())));
            hit.sendMessage(CC.translate(Language.SWITCHERED_BY_PLAYER.getMessage().replace("%player%", shooter.getName())));

            // Only a completed swap starts the cooldown.
            CooldownUtils.registerCooldown(shooter, new AbilityCooldown(getCooldownID(), this.cooldown));
        }

    }

    @EventHandler
    public void onHit(ProjectileHitEvent event) {

        if (!(event.getEntity() instanceof Snowball)) {
            return;
        }
        // Untracked snowballs are ignored, including ones already used for a swap.
        if (!(snowballPlayers.containsKey(event.getEntity().getUniqueId()))) {
            return;
        }

        Player shooter = snowballPlayers.get(event.getEntity().getUniqueId());

        Language.SWITCHER_HIT_NONE.send(shooter);
        snowballPlayers.remove(event.getEntity().getUniqueId());
    }
}
