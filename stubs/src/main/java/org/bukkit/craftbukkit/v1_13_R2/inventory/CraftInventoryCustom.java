// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * An inventory made by Bukkit.createInventory; it also holds the slots of a player's inventory
 * (CraftInventoryPlayer). Items are copied when stored; getItem gives the stored item itself.
 */
public class CraftInventoryCustom implements Inventory {

    private final ItemStack[] slots;
    private final InventoryHolder holder;
    private final String title;

    /** A chest-like inventory; the size must be a multiple of 9 from 9 to 54. */
    public CraftInventoryCustom(InventoryHolder holder, int size, String title) {
        this(holder, size, title, true);
    }

    /** With chestSize false any size is taken (the player's inventory has 36 slots). */
    protected CraftInventoryCustom(InventoryHolder holder, int size, String title, boolean chestSize) {
        if (chestSize) {
            checkSize(size);
        }
        this.slots = new ItemStack[size];
        this.holder = holder;
        this.title = title == null ? "Chest" : title;
    }

    private static void checkSize(int size) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException(
                    "Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        }
    }

    private static ItemStack store(ItemStack item) {
        if (item == null || item.getType() == Material.AIR || item.getAmount() <= 0) {
            return null;
        }
        return item.clone();
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= slots.length) {
            throw new ArrayIndexOutOfBoundsException("Slot " + index + " is outside 0-" + (slots.length - 1));
        }
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        checkIndex(index);
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        checkIndex(index);
        slots[index] = store(item);
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        if (items == null) {
            throw new IllegalArgumentException("Items cannot be null");
        }
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            if (store(item) == null) {
                continue;
            }
            int free = -1;
            for (int s = 0; s < slots.length; s++) {
                if (slots[s] == null) {
                    free = s;
                    break;
                }
            }
            if (free < 0) {
                leftover.put(i, item);
            } else {
                slots[free] = store(item);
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
        if (items == null) {
            throw new IllegalArgumentException("Contents cannot be null");
        }
        if (items.length > slots.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
        }
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < items.length ? store(items[i]) : null;
        }
    }

    @Override
    public void clear() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = null;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{title=" + title + ", size=" + slots.length + "}";
    }
}
