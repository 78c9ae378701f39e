/*
 * Repeating countdown for one player's time travel. Each run that finds the player online and in
 * the spawn location's world shows the remaining count on a hologram line, plays portal particles
 * to nearby players, messages the player, then decrements the count. When the count reaches zero
 * the task sends the player back to spawnLocation and stops. Each exit path deletes the hologram,
 * removes the player's entry from the ability manager's time-traveller map and cancels the task.
 */
package net.selvalor.adminitems.tasks;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import lombok.Getter;

import net.selvalor.adminitems.AdminItemsPlugin;
import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.managers.AdminItemAbilityManager;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.PVPUtils;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;

import xyz.xenondevs.particle.ParticleBuilder;
import xyz.xenondevs.particle.ParticleEffect;

@Getter
public class TimeTravelerTask extends BukkitRunnable {
    /**
     * Fetched when the task object is created, so the plugin's ability manager must already exist
     * by then.
     */
    private AdminItemAbilityManager abilityManager = AdminItemsPlugin.getInstance().getAbilityManager();

    private int duration;
    private Hologram hologram;
    private Player player;
    private Location spawnLocation;
    private ParticleBuilder particle;

    public TimeTravelerTask(int duration, Hologram hologram, Player player, Location spawnLocation) {
        this.duration = duration;
        this.hologram = hologram;
        this.player = player;
        this.spawnLocation = spawnLocation;
        particle = new ParticleBuilder(ParticleEffect.PORTAL, player.getLocation()).setAmount(200).setOffsetY(1.5f).setOffsetX(1.5f).setOffsetZ(1.5f).setSpeed(0.05f);
    }

    @Override
    public void run() {
        if(player == null) {
            hologram.delete();

            abilityManager.getTimeTravellers().remove(player.getUniqueId());
            cancel();
            return;
        }

        if(!player.isOnline()) {
            hologram.delete();

            abilityManager.getTimeTravellers().remove(player.getUniqueId());
            cancel();
            return;
        }

        // Changing world ends the travel without teleporting the player back.
        if(spawnLocation.getWorld() != player.getWorld()) {
            hologram.delete();

            abilityManager.getTimeTravellers().remove(player.getUniqueId());
            cancel();
            return;
        }

        // With a starting duration of 3, the runs show 3, 2 and 1, and the fourth run lands here
        // and returns the player.
        if(duration == 0) {
            Language.TIME_TRAVEL_ENDED.send(player);

            // Removed before the teleport, so the teleport listener does not take this return for
            // a teleport that cancels the travel.
            abilityManager.getTimeTravellers().remove(player.getUniqueId());
            player.teleport(spawnLocation, PlayerTeleportEvent.TeleportCause.UNKNOWN);
            player.playSound(player.getLocation(), Sound.PORTAL_TRIGGER, 10, 1.4f);

            hologram.delete();

            cancel();
            return;
        }

        updateHologram(CC.translate("&d&l * &fTime: &d" + duration + "s &7left"));
        // The particle builder is moved to the player's current location each run and shown only
        // to the players that PVPUtils.getNearbyPlayers returns for the argument 30.
        particle.setLocation(player.getLocation()).display(PVPUtils.getNearbyPlayers(player, 30));
        player.sendMessage(CC.translate(Language.TIME_TRAVEL_TIME.getMessage().replace("%time%", String.valueOf(duration))));

        duration--;
    }

    private void updateHologram(String newText) {
        // Throws ClassCastException if the hologram's line at index 1 is not a text line.
        TextLine textLine = (TextLine) hologram.getLine(1);
        textLine.setText(newText);
    }
}
