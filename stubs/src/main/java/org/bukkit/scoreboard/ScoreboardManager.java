// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.scoreboard;

/** Hands out the server's main board and new, empty boards. */
public interface ScoreboardManager {

    Scoreboard getMainScoreboard();

    Scoreboard getNewScoreboard();
}
