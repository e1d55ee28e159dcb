// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask {

    final Plugin owner;
    final Runnable task;
    final int id;
    /** ticks between runs, 0 for a task that runs once */
    final long period;
    long nextRun;
    boolean cancelled;

    CraftTask(Plugin owner, Runnable task, int id, long nextRun, long period) {
        this.owner = owner;
        this.task = task;
        this.id = id;
        this.nextRun = nextRun;
        this.period = period;
    }
}
