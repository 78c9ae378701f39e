// Stand-in for the maker's utility library over WorldGuard. The stand-in has no regions, so the world's
// own PvP flag answers.
package net.selvalor.crankedutils.utils;

import org.bukkit.Location;

public class WorldGuardUtils {
    public static boolean canPvPInRegion(Location location) {
        return location.getWorld().getPVP();
    }
}
