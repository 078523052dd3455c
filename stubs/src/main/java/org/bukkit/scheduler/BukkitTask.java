// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** A task due at a tick; a period above 0 repeats it. */
public final class BukkitTask {
    final Plugin plugin;
    final Runnable runnable;
    final boolean async;
    final long period;
    final long order;
    long due;

    BukkitTask(Plugin plugin, Runnable runnable, boolean async, long due, long period, long order) {
        this.plugin = plugin;
        this.runnable = runnable;
        this.async = async;
        this.due = due;
        this.period = period;
        this.order = order;
    }
}
