// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

/** The meta of a player head: whose head it shows. */
public interface SkullMeta extends ItemMeta {

    boolean setOwningPlayer(OfflinePlayer owner);
}
