// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.configuration;

import java.util.Set;

/** A node of a configuration tree; paths are dotted ("a.b.c"). */
public interface ConfigurationSection {

    /** The keys of this section in insertion order; deep keys are given as dotted paths. */
    Set<String> getKeys(boolean deep);
}
