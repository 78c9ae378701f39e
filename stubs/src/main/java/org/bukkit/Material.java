// Stand-in for Bukkit's 1.8 materials: those that the plug-in and its tests name.
package org.bukkit;

public enum Material {
    AIR, STONE, WOODEN_DOOR, STICK, WATCH, FISHING_ROD, SNOW_BALL
}
