// Stand-in for Bukkit's handler list. The stand-in server keeps the listeners itself; as on Bukkit, an
// event class can only be listened to when it, or a parent below Event, has a static getHandlerList().
package org.bukkit.event;

import org.bukkit.Bukkit;

import standin.StandInServer;

public class HandlerList {
    /** Removes every handler of the listener. */
    public static void unregisterAll(Listener listener) {
        ((StandInServer) Bukkit.getServer()).unregisterEvents(listener);
    }
}
