package net.selvalor.adminitems.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

import net.selvalor.adminitems.tasks.TimeTravelerTask;

public class AdminItemAbilityManager {
    private List<UUID> trapBlockered;

    /**
     * Maps a player's UUID to the task running their time-travel effect; the task removes its own
     * entry when it stops.
     */
    @Getter private Map<UUID, TimeTravelerTask> timeTravellers;

    public AdminItemAbilityManager() {
        this.trapBlockered = new ArrayList<>();

        this.timeTravellers = new HashMap<>();
    }

    public boolean isTrapBlockered(UUID uuid) {
        return trapBlockered.contains(uuid);
    }

    /**
     * Always returns true, because a list accepts duplicates; the same UUID added twice is stored
     * twice.
     */
    public boolean trapBlock(UUID uuid) {
        return trapBlockered.add(uuid);
    }

    public List<UUID> getTrapBlockered() {
        return trapBlockered;
    }
}
