// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** A player's own inventory; slots 0-8 are the hot bar. */
public interface PlayerInventory extends Inventory {

    /** The selected hot bar slot, 0-8. */
    int getHeldItemSlot();

    void setHeldItemSlot(int slot);

    /** The item in the selected hot bar slot, an AIR stack when that slot is empty. */
    ItemStack getItemInMainHand();

    @Override
    HumanEntity getHolder();
}
