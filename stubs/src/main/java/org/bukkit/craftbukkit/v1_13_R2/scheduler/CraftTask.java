// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask {

    private final CraftScheduler scheduler;
    private final Plugin owner;
    private final Runnable task;
    private final int id;
    /** ticks between runs, 0 for a task that runs once */
    private final long period;
    long nextRun;
    boolean cancelled;

    CraftTask(CraftScheduler scheduler, Plugin owner, Runnable task, int id, long nextRun, long period) {
        this.scheduler = scheduler;
        this.owner = owner;
        this.task = task;
        this.id = id;
        this.nextRun = nextRun;
        this.period = period;
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public Plugin getOwner() {
        return owner;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        scheduler.cancelTask(id);
    }

    long getPeriod() {
        return period;
    }

    void run() {
        task.run();
    }
}
