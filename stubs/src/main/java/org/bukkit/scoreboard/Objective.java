// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

/** A named set of scores on one board. */
public interface Objective {

    String getDisplayName();

    void setDisplayName(String displayName);

    /** Shows this objective in the slot, taking it from any other. */
    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);

    /** The score of the player's name. */
    @Deprecated
    Score getScore(OfflinePlayer player);

    /** Removes this objective, with its display slot, from its board. */
    void unregister();
}
