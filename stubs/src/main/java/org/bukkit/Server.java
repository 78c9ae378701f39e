// Stand-in for the Bukkit server interface: the members that the plug-in, matt-framework and Bukkit call.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    Player getPlayer(UUID id);

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    BukkitScheduler getScheduler();

    Logger getLogger();
}
