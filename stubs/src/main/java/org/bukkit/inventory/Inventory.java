// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

/** A fixed number of item slots; empty slots hold null. */
public interface Inventory {

    int getSize();

    /** The item in the slot (the stored item itself, not a copy), or null when empty. */
    ItemStack getItem(int index);

    /** Stores a copy of the item; null or AIR empties the slot. */
    void setItem(int index, ItemStack item);

    /** Puts copies of the items into the first empty slots and returns those that did not fit. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** A copy of the slot array. */
    ItemStack[] getContents();

    /** Sets every slot from the array (missing entries empty the slot). */
    void setContents(ItemStack[] items);

    void clear();

    String getTitle();
}
