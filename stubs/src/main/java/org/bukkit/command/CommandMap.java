// Stand-in for Bukkit's command map: where commands are registered and looked up by label.
package org.bukkit.command;

public interface CommandMap {
    boolean register(String label, String fallbackPrefix, Command command);

    Command getCommand(String name);
}
