// Stand-in for the HolographicDisplays 2.x API: it creates holograms that keep their lines but draw nothing.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
    public static Hologram createHologram(Plugin plugin, Location source) {
        // Ignores the plugin and spawns nothing, unlike HolographicDisplays.
        return new Hologram(source);
    }
}
