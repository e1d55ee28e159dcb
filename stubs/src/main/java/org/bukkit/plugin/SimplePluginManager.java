// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps the @EventHandler methods of the registered listeners, in registration order.
 */
public final class SimplePluginManager implements PluginManager {

    private final List<RegisteredListener> handlers = new ArrayList<RegisteredListener>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (listener == null || plugin == null) {
            throw new IllegalArgumentException("Listener and plugin cannot be null");
        }
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> sorted = new ArrayList<Method>(methods);
        // reflection gives no fixed order: the handlers of one listener run in name order
        sorted.sort(Comparator.comparing(Method::getName));
        for (Method method : sorted) {
            if (method.getAnnotation(EventHandler.class) == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                System.err.println(plugin.getName() + " attempted to register an invalid EventHandler method signature \""
                        + method.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            method.setAccessible(true);
            handlers.add(new RegisteredListener(listener, plugin, method, params[0]));
        }
    }

    /**
     * Calls every handler whose parameter type takes the event. An exception in a handler is
     * printed and the next handler still runs.
     */
    @Override
    public void callEvent(Event event) {
        for (RegisteredListener handler : new ArrayList<RegisteredListener>(handlers)) {
            if (!handler.eventType.isAssignableFrom(event.getClass())) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException ex) {
                System.err.println("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName());
                ex.getCause().printStackTrace();
            } catch (IllegalAccessException ex) {
                System.err.println("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Drops every handler of the plug-in, as when it is disabled.
     */
    public void unregisterAll(Plugin plugin) {
        for (Iterator<RegisteredListener> it = handlers.iterator(); it.hasNext();) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    private static final class RegisteredListener {

        final Listener listener;
        final Plugin plugin;
        final Method method;
        final Class<?> eventType;

        RegisteredListener(Listener listener, Plugin plugin, Method method, Class<?> eventType) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.eventType = eventType;
        }
    }
}
