// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Creates the plug-in's main class and switches it on and off.
 */
public final class JavaPluginLoader {

    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
        Class<?> main;
        try {
            main = Class.forName(description.getMain(), true, loader);
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException("Cannot find main class '" + description.getMain() + "'", ex);
        }
        if (!JavaPlugin.class.isAssignableFrom(main)) {
            throw new IllegalStateException("main class '" + description.getMain() + "' does not extend JavaPlugin");
        }
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Abnormal plugin type", ex);
        }
        plugin.init(server, description, dataFolder);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
