// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import org.bukkit.inventory.PlayerInventory;

/** A player's own inventory: 36 slots, 0-8 being the hot bar; no armour or off-hand slots. */
public class CraftInventoryPlayer extends CraftInventoryCustom implements PlayerInventory {

    private int heldSlot;

    public CraftInventoryPlayer() {
        super(36, "Inventory");
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }
}
