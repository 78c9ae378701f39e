// Stand-in for the maker's utility library: cooldowns per player and cooldown name, on the wall clock.
package net.selvalor.crankedutils.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

import org.bukkit.entity.Player;

public class CooldownUtils {
    private static final Map<UUID, Map<String, Long>> cooldownEnds = new HashMap<>();

    public static void registerCooldown(Player player, CurrentCooldown cooldown) {
        cooldownEnds.computeIfAbsent(player.getUniqueId(), id -> new HashMap<>())
                .put(cooldown.getName(), System.currentTimeMillis() + cooldown.getDurationInSeconds() * 1000L);
    }

    public static boolean isCooldownActive(Player player, String name) {
        return millisLeft(player, name) > 0;
    }

    /** The time left, rounded up to whole seconds: "45s", or "1m 5s" from a minute on. */
    public static String getFormattedCooldown(Player player, String name) {
        long seconds = (millisLeft(player, name) + 999) / 1000;
        return seconds >= 60 ? seconds / 60 + "m " + seconds % 60 + "s" : seconds + "s";
    }

    private static long millisLeft(Player player, String name) {
        Long end = cooldownEnds.getOrDefault(player.getUniqueId(), Collections.emptyMap()).get(name);
        return end == null ? 0 : end - System.currentTimeMillis();
    }
}
