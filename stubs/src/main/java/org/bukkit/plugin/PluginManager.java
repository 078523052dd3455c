// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Passes each event to the registered @EventHandler methods that take it, from LOWEST to MONITOR
 * priority and in registration order within one priority. A cancelled event still reaches the
 * later handlers; a handler that throws is logged and the others still run.
 */
public final class PluginManager {
    private final Server server;
    private final List<Registration> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public synchronized void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Registration(plugin, listener, method, handler.priority().ordinal()));
            }
        }
        handlers.sort(Comparator.comparingInt(registration -> registration.priority));
    }

    public synchronized void unregister(Plugin plugin) {
        handlers.removeIf(registration -> registration.plugin == plugin);
    }

    public void callEvent(Event event) {
        List<Registration> current;
        synchronized (this) {
            current = new ArrayList<>(handlers);
        }
        for (Registration registration : current) {
            if (registration.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    registration.method.invoke(registration.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
                            + registration.plugin.getName(), cause);
                }
            }
        }
    }

    private static final class Registration {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final int priority;

        Registration(Plugin plugin, Listener listener, Method method, int priority) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
