// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player's own inventory: 36 slots, 0-8 being the hot bar; no armour or off-hand slots. */
public class CraftInventoryPlayer extends CraftInventoryCustom implements PlayerInventory {

    private final HumanEntity owner;
    private int heldSlot;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(owner, 36, "Inventory", false);
        this.owner = owner;
    }

    @Override
    public int getHeldItemSlot() {
        return heldSlot;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        heldSlot = slot;
    }

    @Override
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldSlot);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    @Override
    public HumanEntity getHolder() {
        return owner;
    }
}
