// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

/** An objective of one board; it keeps the set scores of its entries. */
public class CraftObjective implements Objective {

    private final CraftScoreboard board;
    private final String name;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    CraftObjective(CraftScoreboard board, String name, String displayName) {
        this.board = board;
        this.name = name;
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        // Bukkit clears the objective's slot on null, but here null throws NullPointerException
        // from the EnumMap.
        board.slots.values().remove(this);
        board.slots.put(slot, this);
    }

    @Override
    public Score getScore(String entry) {
        return new CraftScore(this, entry);
    }

    @Override
    @Deprecated
    public Score getScore(OfflinePlayer player) {
        return getScore(player.getName());
    }

    @Override
    public void unregister() {
        board.objectives.remove(name);
        board.slots.values().remove(this);
    }
}
