// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.scoreboard;

/** The score of one entry in one objective; it is a live view, not a copy. */
public interface Score {

    /** The score, 0 when it is not set. */
    int getScore();

    void setScore(int score);

    boolean isScoreSet();

    String getEntry();
}
