// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory.meta;

import java.util.List;

/** The extra data of an item: display name and lore. */
public interface ItemMeta extends Cloneable {

    /** The display name, or null when none is set. */
    String getDisplayName();

    void setDisplayName(String name);

    boolean hasDisplayName();

    /** A copy of the lore, or null when none is set. */
    List<String> getLore();

    /** Stores a copy of the lines; null removes the lore. */
    void setLore(List<String> lore);

    boolean hasLore();

    ItemMeta clone();
}
