/*
 * Implements a usable item that saves the user's eye location, shows a countdown hologram there,
 * and hands both to a TimeTravelerTask that runs once per second. Use goes through
 * onPlayerInteractWithAdminItem, which gates on the admin-item API and a cancellable
 * AdminItemUseEvent before calling procOnClickAbility. Each running task is stored in the ability
 * manager's time-traveller map, keyed by player UUID. That map is the state shared with the death
 * and teleport handlers, which look the task up, delete its hologram, cancel it and drop the
 * entry.
 */
package net.selvalor.adminitems.items;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.Arrays;
import java.util.List;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.CrankedAdminItemsAPI;
import net.selvalor.adminitems.cooldowns.AbilityCooldown;
import net.selvalor.adminitems.events.AdminItemUseEvent;
import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.managers.AdminItemAbilityManager;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.Interactable;
import net.selvalor.adminitems.struct.annotations.ConfigValue;
import net.selvalor.adminitems.tasks.TimeTravelerTask;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TimeTraveler extends AdminItem implements Interactable {

    /**
     * Read once when the item is constructed, so AdminItemsPlugin.getInstance() must already
     * return the plugin by then.
     */
    private AdminItemAbilityManager abilityManager = AdminItemsPlugin.getInstance().getAbilityManager();

    /**
     * Default delay in seconds; it is passed to the task and also substituted into the perks text
     * and the %time% placeholder.
     */
    @ConfigValue private int time = 30;
    /**
     * Passed as the duration of the AbilityCooldown registered under this item's cooldown id.
     */
    @ConfigValue private int cooldown = 120;

    @Override
    public String getName() {
        return "TimeTraveler";
    }

    @Override
    public String getDisplayName() {
        return "&5&lTime Traveler";
    }

    @Override
    public List<String> getPerks() {
        // Built on every call from the current field value, so a changed time shows up in the
        // perks text.
        return Arrays.asList(
                "&7Upon use, your current location will be",
                "&7saved and after &f" + time + "&7 seconds you will", 
                "&7be teleported back to that location."
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oMany people claim they have seen the",
                "&7&othe past but never seen the future.",
                "&7&oTime Travelers are everywhere and nowhere."
        );
    }

    @Override
    public ChatColor getColor() {
        return ChatColor.DARK_PURPLE;
    }

    @Override
    public Material getMaterial() {
        return Material.WATCH;
    }

    @Override
    public String getCooldownID() {
        return "timeTraveler";
    }

    @EventHandler
    public void onPlayerInteractWithAdminItem(PlayerInteractEvent event) {
        // The cheap check comes first; canUseAdminItem then receives this item and its cooldown id
        // for the full usability check.
        if(!CrankedAdminItemsAPI.isAdminItem(event.getItem()))
            return;

        if(!CrankedAdminItemsAPI.canUseAdminItem(event.getPlayer(), event.getItem(), getCooldownID(), this))
            return;

        // Other listeners may cancel this event; only uncancelled uses reach the ability.
        AdminItemUseEvent useEvent = new AdminItemUseEvent(event.getPlayer(), this, event);
        Bukkit.getServer().getPluginManager().callEvent(useEvent);
        if(useEvent.isCancelled())
            return;

        procOnClickAbility(event.getPlayer());
    }

    public void procOnClickAbility(Player player) {
        // Captured before anything else: the same point is where the hologram appears and the
        // location handed to the task.
        Location spawnLocation = player.getEyeLocation();

        //register cooldown now
        CooldownUtils.registerCooldown(player, new AbilityCooldown(getCooldownID(), cooldown));

        //create the hologram
        Hologram hologram = HologramsAPI.createHologram(AdminItemsPlugin.getInstance(), spawnLocation.clone());
        hologram.appendTextLine(CC.translate("&d&l✰ &5&lTime Travelling &d&l✰"));
        hologram.appendTextLine(CC.translate("&d&l * &fTime: &d0s &fleft"));
        hologram.appendTextLine(CC.translate("&d&l * &fTraveler: &d" + player.getName()));

        //send a message
        player.sendMessage(CC.translate(Language.TIME_TRAVEL_USED.getMessage().replace("%time%", String.valueOf(time))));

        //decrease uses
        CrankedAdminItemsAPI.decreaseUses(player, this);

        //start the countdown task, ticking every second
        TimeTravelerTask timeTravelerTask = new TimeTravelerTask(time, hologram, player, spawnLocation);
        // Delay 0 and period 20 ticks: the first run is immediate, then once per second at the
        // normal 20 ticks per second.
        timeTravelerTask.runTaskTimer(AdminItemsPlugin.getInstance(), 0, 20);

        // This entry is how onDeath and onTeleportBeforeTimeTraveler find the running task for
        // this player.
        abilityManager.getTimeTravellers().put(player.getUniqueId(), timeTravelerTask);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        // Only players with a stored task are affected; removing the entry after cancelling keeps
        // the map from holding a finished task.
        if(abilityManager.getTimeTravellers().containsKey(event.getEntity().getUniqueId())) {
            TimeTravelerTask timeTravelerTask = abilityManager.getTimeTravellers().get(event.getEntity().getUniqueId());
            Language.TIME_TRAVEL_DIED.send(event.getEntity());
            timeTravelerTask.getHologram().delete();
            timeTravelerTask.cancel();

            abilityManager.getTimeTravellers().remove(event.getEntity().getUniqueId());
        }
    }

    @EventHandler
    public void onTeleportBeforeTimeTraveler(PlayerTeleportEvent event) {
        if(event.getPlayer() == null)
            return;
        if(event.getCause() == null)
            return;
        // Ender pearl throws do not interrupt time travel; any other non-null cause does.
        if(event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL)
            return;
        if(!abilityManager.getTimeTravellers().containsKey(event.getPlayer().getUniqueId()))
            return;

        // As on death, the task is cancelled and its hologram deleted, so no return happens.
        TimeTravelerTask timeTravelerTask = abilityManager.getTimeTravellers().remove(event.getPlayer().getUniqueId());
        timeTravelerTask.getHologram().delete();
        timeTravelerTask.cancel();
        Language.TIME_TRAVEL_CANCELED_BECAUSE_TELEPORT.send(event.getPlayer());
    }

}
