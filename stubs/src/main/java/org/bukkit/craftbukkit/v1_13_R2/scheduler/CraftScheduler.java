// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs the tasks due in a tick in order of id; a delay or period is at least one tick. */
public class CraftScheduler implements BukkitScheduler {

    private final List<CraftTask> pending = new ArrayList<CraftTask>();
    private int nextId = 1;
    private long currentTick;

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0).id;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(period, 1)).id;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    private CraftTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        CraftTask scheduled = new CraftTask(plugin, task, nextId++, currentTick + Math.max(delay, 1), period);
        pending.add(scheduled);
        return scheduled;
    }

    @Override
    public void cancelTask(int taskId) {
        cancel(task -> task.id == taskId);
    }

    public void cancelTasks(Plugin plugin) {
        cancel(task -> task.owner == plugin);
    }

    private void cancel(Predicate<CraftTask> which) {
        for (CraftTask task : pending) {
            task.cancelled = which.test(task);
        }
        pending.removeIf(task -> task.cancelled);
    }

    /** Advances one tick and runs the due tasks; one cancelled before its turn does not run. */
    public void tick() {
        currentTick++;
        List<CraftTask> due = new ArrayList<CraftTask>();
        for (CraftTask task : pending) {
            if (task.nextRun <= currentTick) {
                due.add(task);
            }
        }
        for (CraftTask task : due) {
            if (task.cancelled) {
                continue;
            }
            if (task.period == 0) {
                pending.remove(task);
            } else {
                task.nextRun = currentTick + task.period;
            }
            try {
                task.task.run();
            } catch (Throwable ex) {
                System.err.println("Task #" + task.id + " for " + task.owner.getName() + " generated an exception");
                ex.printStackTrace();
            }
        }
    }
}
