// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An inventory made by Bukkit.createInventory, and the base of a player's; items are copied when stored. */
public class CraftInventoryCustom implements Inventory {

    private final ItemStack[] slots;
    private final String title;

    public CraftInventoryCustom(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    private static ItemStack store(ItemStack item) {
        return item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = store(item);
    }

    /**
     * Each item goes whole into the first empty slot; Bukkit first tops up partial stacks of the
     * same kind and splits amounts.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = Arrays.asList(slots).indexOf(null);
            if (free < 0) {
                leftover.put(i, items[i]);
            } else {
                slots[free] = store(items[i]);
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public void setContents(ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < items.length ? store(items[i]) : null;
        }
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
