// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

/** Something that owns an inventory. */
public interface InventoryHolder {
}
