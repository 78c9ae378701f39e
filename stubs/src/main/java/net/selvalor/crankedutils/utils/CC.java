// Stand-in for the maker's utility library: turns '&' colour codes into chat colours.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public class CC {
    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
