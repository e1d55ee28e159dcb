// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/** Creates the plug-in's main class. */
public final class JavaPluginLoader {

    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
        JavaPlugin plugin;
        try {
            Class<?> main = Class.forName(description.getMain(), true, loader);
            plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // Bukkit reports a failed load as InvalidPluginException; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Cannot create main class '" + description.getMain() + "'", ex);
        }
        plugin.init(server, description, dataFolder);
        return plugin;
    }
}
