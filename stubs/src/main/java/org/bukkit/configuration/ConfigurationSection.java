// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.configuration;

import java.util.Set;

/**
 * A node of a configuration tree. Paths are dotted ("a.b.c"); empty parts are ignored, so ""
 * names this section itself.
 */
public interface ConfigurationSection {

    /** The keys of this section in insertion order; deep keys are given as dotted paths. */
    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    Object get(String path);

    Object get(String path, Object def);

    /** Stores the value, creating missing sections; a null value removes the key. */
    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    boolean isConfigurationSection(String path);

    ConfigurationSection getConfigurationSection(String path);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path);

    int getInt(String path, int def);

    double getDouble(String path);

    double getDouble(String path, double def);

    boolean getBoolean(String path);

    boolean getBoolean(String path, boolean def);

    /** The last part of this section's path, "" for the root. */
    String getName();

    /** The full path of this section from the root, "" for the root. */
    String getCurrentPath();
}
