// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A task for the server thread: it runs first after delay ticks, then every period ticks, until cancelled. */
public abstract class BukkitRunnable implements Runnable {
    private long nextRun;
    private long period;
    private boolean cancelled;

    /**
     * The plugin is ignored and nothing is returned here, while Bukkit returns a BukkitTask and
     * throws if this runnable is already scheduled.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.period = period;
        nextRun = Bukkit.getServer().getTick() + delay;
        Bukkit.getServer().schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    /** Runs the task if it is due at this tick, and tells whether it is still scheduled. */
    public boolean tick(long tick) {
        if (!cancelled && tick >= nextRun) {
            nextRun = tick + period;
            run();
        }
        return !cancelled;
    }
}
