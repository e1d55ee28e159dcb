// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.scoreboard;

import java.util.Set;

/** A set of objectives with their scores, and which objective each display slot shows. */
public interface Scoreboard {

    Objective registerNewObjective(String name, String criteria, String displayName);

    /** The registered objective of that name, or null. */
    Objective getObjective(String name);

    /** The objective shown in the slot, or null. */
    Objective getObjective(DisplaySlot slot);

    /** Every entry that has a score in some objective of this board. */
    Set<String> getEntries();
}
