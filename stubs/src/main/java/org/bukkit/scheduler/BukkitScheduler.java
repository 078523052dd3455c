// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on server ticks, 20 a second: a task with delay 0 or 1 runs at the next tick. Tasks
 * due at the same tick run in the order they were scheduled; sync ones on the ticking thread,
 * async ones on other threads.
 */
public final class BukkitScheduler {
    private final Server server;
    private final PriorityQueue<BukkitTask> queue = new PriorityQueue<>(
            Comparator.comparingLong((BukkitTask task) -> task.due).thenComparingLong(task -> task.order));
    private final ExecutorService async = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Server async task");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;
    private long scheduled;

    public BukkitScheduler(Server server) {
        this.server = server;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, false, 0, 0);
    }

    synchronized BukkitTask schedule(Plugin plugin, Runnable runnable, boolean async, long delay, long period) {
        BukkitTask task = new BukkitTask(plugin, runnable, async, currentTick + Math.max(1, delay), period, scheduled++);
        queue.add(task);
        return task;
    }

    public synchronized void cancelTasks(Plugin plugin) {
        queue.removeIf(task -> task.plugin == plugin);
    }

    /** Advances one tick and runs or starts every task due by then. */
    public void tick() {
        List<BukkitTask> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            while (!queue.isEmpty() && queue.peek().due <= currentTick) {
                BukkitTask task = queue.poll();
                if (task.period > 0) {
                    task.due = currentTick + task.period;
                    queue.add(task);
                }
                due.add(task);
            }
        }
        for (BukkitTask task : due) {
            if (task.async) {
                async.execute(() -> run(task));
            } else {
                run(task);
            }
        }
    }

    private void run(BukkitTask task) {
        try {
            task.runnable.run();
        } catch (Throwable e) {
            server.getLogger().log(Level.WARNING, "Task of " + task.plugin.getName() + " generated an exception", e);
        }
    }
}
