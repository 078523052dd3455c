// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** A task that schedules itself; delays and periods are in ticks. */
public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTask(Plugin plugin) {
        return plugin.getServer().getScheduler().schedule(plugin, this, false, 0, 0);
    }

    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return plugin.getServer().getScheduler().schedule(plugin, this, false, delay, 0);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin) {
        return plugin.getServer().getScheduler().schedule(plugin, this, true, 0, 0);
    }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, long delay) {
        return plugin.getServer().getScheduler().schedule(plugin, this, true, delay, 0);
    }

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return plugin.getServer().getScheduler().schedule(plugin, this, false, delay, period);
    }
}
