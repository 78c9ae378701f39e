// Stand-in for the server's entities: a named thing with a place and a velocity, and the thrown snowballs
// and fishing hooks that remember who threw them.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class StandInEntity implements Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public StandInEntity(String name, Location location) {
        this.name = name;
        this.location = location.clone();
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    public void setLocation(Location location) {
        this.location = location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public void setVelocity(Vector velocity) {
        // The velocity is only stored: no tick ever moves the entity by it, unlike a server, where
        // an entity's velocity changes its location.
        this.velocity = velocity.clone();
    }

    /** A projectile thrown by a player or another source. */
    public static class Thrown extends StandInEntity implements Projectile {
        private final ProjectileSource shooter;

        public Thrown(String name, Location location, ProjectileSource shooter) {
            super(name, location);
            this.shooter = shooter;
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }
    }

    public static class ThrownSnowball extends Thrown implements Snowball {
        public ThrownSnowball(Location location, ProjectileSource shooter) {
            super("Snowball", location, shooter);
        }
    }

    public static class FishingHook extends Thrown implements Fish {
        public FishingHook(Location location, ProjectileSource shooter) {
            super("Fishing Hook", location, shooter);
        }
    }
}
