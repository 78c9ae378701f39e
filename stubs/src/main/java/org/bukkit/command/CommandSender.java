// Stand-in for Bukkit's command sender: whoever can receive messages and run commands.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
