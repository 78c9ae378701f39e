/*
 * Holds in-memory ability state keyed by player UUID: trap-blocked players in a list, and each
 * player's running TimeTravelerTask, which the task removes when it ends.
 */
package net.selvalor.adminitems.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

import net.selvalor.adminitems.tasks.TimeTravelerTask;

public class AdminItemAbilityManager {
    private List<UUID> trapBlocked;

    @Getter private Map<UUID, TimeTravelerTask> timeTravellers;

    public AdminItemAbilityManager() {
        this.trapBlocked = new ArrayList<>();

        this.timeTravellers = new HashMap<>();
    }

    public boolean isTrapBlocked(UUID uuid) {
        return trapBlocked.contains(uuid);
    }

    /**
     * ArrayList.add always returns true, so a UUID already present is added again and the call
     * still returns true.
     */
    public boolean trapBlock(UUID uuid) {
        return trapBlocked.add(uuid);
    }

    public List<UUID> getTrapBlocked() {
        return trapBlocked;
    }
}
