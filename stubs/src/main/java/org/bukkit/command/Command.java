// Stand-in for Bukkit's command: a named command with aliases that a command map runs.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // Bukkit suggests player names; this never does.
        return new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<>(aliases);
        return this;
    }

    public boolean unregister(CommandMap commandMap) {
        // Bukkit leaves knownCommands alone; this stub removes entries.
        return ((SimpleCommandMap) commandMap).knownCommands.values().removeIf(command -> command == this);
    }
}
