// Stand-in for Bukkit's runnable task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /** Runs the task after delay ticks, then every period ticks until it is cancelled. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        // Bukkit returns a BukkitTask and rejects a second scheduling.
        Bukkit.getScheduler().schedule(this, delay, period);
    }

    public void cancel() {
        Bukkit.getScheduler().cancel(this);
    }
}
