// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** An objective of one board; it keeps the set scores of its entries. */
public class CraftObjective implements Objective {

    private final String name;
    private final String criteria;
    private String displayName;
    private CraftScoreboard board;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    CraftObjective(CraftScoreboard board, String name, String criteria, String displayName) {
        this.board = board;
        this.name = name;
        this.criteria = criteria;
        this.displayName = displayName;
    }

    CraftScoreboard checkState() {
        if (board == null || board.objectives.get(name) != this) {
            throw new IllegalStateException("Unregistered scoreboard component");
        }
        return board;
    }

    @Override
    public String getName() {
        checkState();
        return name;
    }

    @Override
    public String getDisplayName() {
        checkState();
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        if (displayName == null) {
            throw new IllegalArgumentException("Display name cannot be null");
        }
        if (displayName.length() > 128) {
            throw new IllegalArgumentException(
                    "The display name '" + displayName + "' is longer than the limit of 128 characters");
        }
        checkState();
        this.displayName = displayName;
    }

    @Override
    public String getCriteria() {
        checkState();
        return criteria;
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        CraftScoreboard b = checkState();
        DisplaySlot current = getDisplaySlot();
        if (current != null) {
            b.slots.remove(current);
        }
        if (slot != null) {
            b.slots.put(slot, this);
        }
    }

    @Override
    public DisplaySlot getDisplaySlot() {
        CraftScoreboard b = checkState();
        for (Map.Entry<DisplaySlot, CraftObjective> e : b.slots.entrySet()) {
            if (e.getValue() == this) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public Score getScore(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        if (entry.length() > 40) {
            throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
        }
        checkState();
        return new CraftScore(this, entry);
    }

    @Override
    @Deprecated
    public Score getScore(OfflinePlayer player) {
        if (player == null) {
            throw new IllegalArgumentException("Player cannot be null");
        }
        return getScore(player.getName());
    }

    @Override
    public void unregister() {
        CraftScoreboard b = checkState();
        b.objectives.remove(name);
        b.slots.values().remove(this);
        scores.clear();
        board = null;
    }

    @Override
    public Scoreboard getScoreboard() {
        checkState();
        return board;
    }

    @Override
    public String toString() {
        return "CraftObjective{name=" + name + ", displayName=" + displayName + "}";
    }
}
