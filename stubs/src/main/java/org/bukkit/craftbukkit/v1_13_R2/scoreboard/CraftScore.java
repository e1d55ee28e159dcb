// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.scoreboard;

import org.bukkit.scoreboard.Score;

/** A view of one entry's score in one objective; the value lives in the objective. */
public class CraftScore implements Score {

    private final CraftObjective objective;
    private final String entry;

    CraftScore(CraftObjective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    @Override
    public int getScore() {
        return objective.scores.getOrDefault(entry, 0);
    }

    @Override
    public void setScore(int score) {
        objective.scores.put(entry, score);
    }

    @Override
    public boolean isScoreSet() {
        return objective.scores.containsKey(entry);
    }

    @Override
    public String getEntry() {
        return entry;
    }
}
