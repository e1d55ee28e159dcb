// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** What a player sees while an inventory is open: the opened one on top. */
public abstract class InventoryView {

    public abstract Inventory getTopInventory();

    public abstract HumanEntity getPlayer();
}
