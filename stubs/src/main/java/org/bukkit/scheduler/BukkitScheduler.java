// Stand-in for Bukkit's scheduler: tasks run on the ticks that the host advances, 20 to a second. A task
// that throws is logged, as on a server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /**
     * The plugin argument is ignored and nothing is returned, unlike Bukkit, whose runTaskLater
     * returns a BukkitTask and rejects a null or disabled plugin.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        schedule(task, delay, 0);
    }

    void schedule(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
    }

    void cancel(Runnable runnable) {
        tasks.removeIf(task -> task.runnable == runnable);
    }

    /** Advances the given number of ticks, running each task that is due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextRun > currentTick || !tasks.contains(task)) {
                    continue;
                }
                if (task.period > 0) {
                    task.nextRun += task.period;
                } else {
                    tasks.remove(task);
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    Bukkit.getLogger().log(Level.WARNING, "A scheduled task threw an exception", e);
                }
            }
        }
    }

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long nextRun;

        private Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }
}
