// Stand-in for Bukkit's event: the base of everything the server hands to listeners.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
