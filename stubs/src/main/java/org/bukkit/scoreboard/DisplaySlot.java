// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.scoreboard;

/** Where an objective is shown; each board shows at most one objective per slot. */
public enum DisplaySlot {
    BELOW_NAME,
    SIDEBAR
}
