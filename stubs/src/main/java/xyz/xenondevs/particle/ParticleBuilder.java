// Stand-in for the particle library, which sends particle packets to game clients. No client is connected
// here, so the builder keeps its settings and display sends nothing.
package xyz.xenondevs.particle;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ParticleBuilder {
    private final ParticleEffect effect;
    private Location location;
    private int amount;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    private float speed;

    public ParticleBuilder(ParticleEffect effect, Location location) {
        this.effect = effect;
        this.location = location;
    }

    public ParticleBuilder setLocation(Location location) {
        this.location = location;
        return this;
    }

    public ParticleBuilder setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public ParticleBuilder setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public ParticleBuilder setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public ParticleBuilder setOffsetZ(float offsetZ) {
        this.offsetZ = offsetZ;
        return this;
    }

    public ParticleBuilder setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public void display(Collection<? extends Player> players) {
    }
}
