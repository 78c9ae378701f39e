// Stand-in for the particle library, which sends particle packets to game clients. No client is connected
// here, so the settings have nothing to shape and display sends nothing.
package xyz.xenondevs.particle;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ParticleBuilder {

    public ParticleBuilder(ParticleEffect effect, Location location) {
    }

    public ParticleBuilder setLocation(Location location) {
        return this;
    }

    public ParticleBuilder setAmount(int amount) {
        return this;
    }

    public ParticleBuilder setOffsetX(float offsetX) {
        return this;
    }

    public ParticleBuilder setOffsetY(float offsetY) {
        return this;
    }

    public ParticleBuilder setOffsetZ(float offsetZ) {
        return this;
    }

    public ParticleBuilder setSpeed(float speed) {
        return this;
    }

    public void display(Collection<? extends Player> players) {
    }
}
