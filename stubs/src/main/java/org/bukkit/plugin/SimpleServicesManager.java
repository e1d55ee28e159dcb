// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Providers by service; the registration with the highest priority is the one handed out, the
 * earliest among equals.
 */
public class SimpleServicesManager implements ServicesManager {

    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        List<RegisteredServiceProvider<?>> list = providers.get(service);
        if (list == null) {
            list = new ArrayList<RegisteredServiceProvider<?>>();
            providers.put(service, list);
        }
        RegisteredServiceProvider<T> registration = new RegisteredServiceProvider<T>(service, provider, priority, plugin);
        int at = 0;
        while (at < list.size() && list.get(at).getPriority().compareTo(priority) >= 0) {
            at++;
        }
        list.add(at, registration);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        List<RegisteredServiceProvider<?>> list = providers.get(service);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return (RegisteredServiceProvider<T>) list.get(0);
    }
}
