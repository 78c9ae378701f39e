// Stand-in for the maker's utility library: players near a player. The stand-in has no teams, so every
// other player is an enemy.
package net.selvalor.crankedutils.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PVPUtils {
    /** Online players in the player's world within radius blocks of them, the player included. */
    public static List<Player> getNearbyPlayers(Player player, int radius) {
        return Bukkit.getOnlinePlayers().stream()
                .filter(other -> other.getWorld() == player.getWorld())
                .filter(other -> other.getLocation().distance(player.getLocation()) <= radius)
                .collect(Collectors.toList());
    }

    public static List<Player> getNearbyEnemyPlayersExceptPlayer(Player player, int radius) {
        List<Player> nearby = getNearbyPlayers(player, radius);
        nearby.remove(player);
        return nearby;
    }
}
