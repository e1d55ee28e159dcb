// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

/** A player's own inventory; slots 0-8 are the hot bar. */
public interface PlayerInventory extends Inventory {
}
