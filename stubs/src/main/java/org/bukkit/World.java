// Stand-in for a Bukkit world: its name and its PvP flag.
package org.bukkit;

public class World {
    private final String name;
    private boolean pvp = true;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean getPVP() {
        return pvp;
    }

    public void setPVP(boolean pvp) {
        this.pvp = pvp;
    }
}
