// Stand-in for Bukkit's command map: commands by label and alias, run from a typed command line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String label, String fallbackPrefix, Command command) {
        // Unlike Bukkit, no "prefix:label" key is added.
        command.getAliases().forEach(alias -> knownCommands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command));
        return knownCommands.putIfAbsent(label.toLowerCase(Locale.ROOT), command) == null;
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ROOT));
    }

    /** Runs a command line such as "cai item trapblocker 3"; false when no command has its label. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command target = getCommand(args[0]);
        if (target == null) {
            return false;
        }
        // Bukkit wraps exceptions in CommandException; these propagate.
        target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    /** The completions for the last word of a partly typed line; a trailing space starts a new word. */
    public List<String> tabComplete(CommandSender sender, String cmdLine) {
        String[] args = cmdLine.split(" ", -1);
        // Bukkit completes bare labels and checks permission; this doesn't.
        Command target = getCommand(args[0]);
        return target == null ? null : target.tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}
