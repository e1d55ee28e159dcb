// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.configuration.file;

import org.bukkit.configuration.MemorySection;

/** A root configuration section that is stored in a file. */
public abstract class FileConfiguration extends MemorySection {
}
