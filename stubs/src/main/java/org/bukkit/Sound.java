// Stand-in for Bukkit's 1.8 sounds: those that the plug-in plays.
package org.bukkit;

public enum Sound {
    VILLAGER_NO, PORTAL_TRIGGER
}
