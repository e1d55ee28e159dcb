// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs tasks on ticks. A task with delay d is due in tick current + max(d, 1); each tick runs the
 * due tasks in order of due tick, then id. A repeating task is due again period ticks (at least
 * one) after it ran.
 */
public class CraftScheduler implements BukkitScheduler {

    private final List<CraftTask> pending = new ArrayList<CraftTask>();
    private int nextId = 1;
    private long currentTick;

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0).getTaskId();
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(period, 1)).getTaskId();
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    private CraftTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        if (task == null) {
            throw new IllegalArgumentException("Task cannot be null");
        }
        CraftTask scheduled = new CraftTask(this, plugin, task, nextId++, currentTick + Math.max(delay, 1), period);
        pending.add(scheduled);
        return scheduled;
    }

    @Override
    public void cancelTask(int taskId) {
        for (Iterator<CraftTask> it = pending.iterator(); it.hasNext();) {
            CraftTask task = it.next();
            if (task.getTaskId() == taskId) {
                task.cancelled = true;
                it.remove();
            }
        }
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (Iterator<CraftTask> it = pending.iterator(); it.hasNext();) {
            CraftTask task = it.next();
            if (task.getOwner() == plugin) {
                task.cancelled = true;
                it.remove();
            }
        }
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /**
     * Advances one tick and runs the tasks due in it. A task cancelled before its turn does not
     * run; an exception in a task is printed and the others still run.
     */
    public void tick() {
        currentTick++;
        List<CraftTask> due = new ArrayList<CraftTask>();
        for (CraftTask task : pending) {
            if (task.nextRun <= currentTick) {
                due.add(task);
            }
        }
        due.sort((a, b) -> a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun)
                : Integer.compare(a.getTaskId(), b.getTaskId()));
        for (CraftTask task : due) {
            if (task.cancelled) {
                continue;
            }
            if (task.getPeriod() <= 0) {
                pending.remove(task);
            } else {
                task.nextRun = currentTick + task.getPeriod();
            }
            try {
                task.run();
            } catch (Throwable ex) {
                System.err.println("Task #" + task.getTaskId() + " for " + task.getOwner().getName()
                        + " generated an exception");
                ex.printStackTrace();
            }
        }
    }
}
