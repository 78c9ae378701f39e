// Stand-in for a Bukkit entity: the members that the plug-in calls on any entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    UUID getUniqueId();

    String getName();

    Location getLocation();

    World getWorld();

    Vector getVelocity();

    void setVelocity(Vector velocity);
}
