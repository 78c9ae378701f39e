// Stand-in for Bukkit's chat colours: the colours the plug-in names and the translation of colour codes.
package org.bukkit;

public enum ChatColor {
    DARK_PURPLE('5'), AQUA('b'), RED('c'), LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Bukkit also lowercases the code letter ("&C" gives "§c"); this stub doesn't.
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
