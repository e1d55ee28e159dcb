// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Keeps the @EventHandler methods of the registered listeners, in registration order. */
public final class SimplePluginManager implements PluginManager {

    private final List<RegisteredListener> handlers = new ArrayList<RegisteredListener>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Method[] methods = listener.getClass().getMethods();
        // reflection gives no fixed order: the handlers of one listener run in name order
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new RegisteredListener(listener, plugin, method));
            }
        }
    }

    /** Calls every handler whose parameter type takes the event; an exception in one is printed. */
    public void callEvent(Event event) {
        for (RegisteredListener handler : handlers) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (ReflectiveOperationException ex) {
                System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + handler.plugin.getName());
                (ex instanceof InvocationTargetException ? ex.getCause() : ex).printStackTrace();
            }
        }
    }

    /** Drops every handler of the plug-in, as when it is disabled. */
    public void unregisterAll(Plugin plugin) {
        handlers.removeIf(handler -> handler.plugin == plugin);
    }

    private static final class RegisteredListener {

        final Listener listener;
        final Plugin plugin;
        final Method method;

        RegisteredListener(Listener listener, Plugin plugin, Method method) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
        }
    }
}
