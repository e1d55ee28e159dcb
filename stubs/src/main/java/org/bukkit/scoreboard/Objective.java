// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

/**
 * A named set of scores on one board. After unregister() every method throws
 * IllegalStateException.
 */
public interface Objective {

    String getName();

    String getDisplayName();

    void setDisplayName(String displayName);

    String getCriteria();

    /** Shows this objective in the slot (taking it from any other); null takes it out of its slot. */
    void setDisplaySlot(DisplaySlot slot);

    /** The slot this objective is shown in, or null. */
    DisplaySlot getDisplaySlot();

    Score getScore(String entry);

    /** The score of the player's name. */
    @Deprecated
    Score getScore(OfflinePlayer player);

    /** Removes this objective, with its scores and its display slot, from its board. */
    void unregister();

    Scoreboard getScoreboard();
}
