// Stand-in for Bukkit's event of a player casting or reeling in a fishing rod.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerFishEvent extends PlayerEvent implements Cancellable {
    private final Entity caught;
    private final Fish hook;
    private final State state;

    public PlayerFishEvent(Player player, Entity caught, Fish hook, State state) {
        super(player);
        this.caught = caught;
        this.hook = hook;
        this.state = state;
    }

    public Entity getCaught() {
        return caught;
    }

    public Fish getHook() {
        return hook;
    }

    public State getState() {
        return state;
    }

    public enum State {
        /**
         * Bukkit also has CAUGHT_FISH and FAILED_ATTEMPT, which this stub lacks.
         */
        FISHING, CAUGHT_ENTITY, IN_GROUND
    }
}
