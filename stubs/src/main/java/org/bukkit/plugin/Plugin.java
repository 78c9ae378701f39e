// Stand-in for Bukkit's plug-in interface: the members that matt-framework calls.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    String getName();

    Logger getLogger();
}
