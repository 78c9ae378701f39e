// Stand-in for Bukkit's handler list. The stand-in server keeps the listeners itself; as on Bukkit, an
// event class can only be listened to when it, or a parent below Event, has a static getHandlerList().
package org.bukkit.event;

public class HandlerList {
}
