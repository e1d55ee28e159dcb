/*
 * Runs a once-per-second turn timer for a table. It shows the remaining seconds as every player's
 * level, drains their experience bar, and folds the player whose turn it is when the count reaches
 * zero. Tick state lives in per-table maps that run resets and cancel stops.
 */
package de.lorrirex.poker.countdowns;

import de.lorrirex.poker.main.ActionsEinsatz;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerChooseCountdown extends Countdown {

    Poker pl;

    public PlayerChooseCountdown(Poker pl) {
        this.pl = pl;
    }

    HashMap<String, Integer> taskID = new HashMap<>();
    HashMap<String, Integer> seconds = new HashMap<>();
    HashMap<String, Boolean> running = new HashMap<>();
    final int SECS = Poker.getInstance().getConfig().getInt("player-choose-countdown");

    @Override
    public void run(final String table) {
        running.put(table, true);
        seconds.put(table, SECS);

        int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {

                for (Player ingame : pl.roundPlayers(table)) {

                    float exp = ingame.getExp();
                    // With SECS of 20, each second removes 0.05 of the bar; a value of 0 gives an
                    // infinite step, which the clamp turns into an empty bar.
                    float remove = 1f / SECS;
                    float newExp = exp - remove;

                    if (newExp < 0) {
                        newExp = 0;
                    }
                    ingame.setExp(newExp);
                    ingame.setLevel(seconds.get(table));
                }

                // The count is read before the decrement below, so the fold happens SECS seconds
                // after run, on the tick that shows 0.
                switch (seconds.get(table)) {
                    case 0:
                        // If nobody is recorded as on turn, the tick passes without a fold.
                        if (Blind.anDerReihe.get(table) != null) {

                            Player p = Blind.anDerReihe.get(table);
                            p.sendMessage("§cTime is up!");
                            p.closeInventory();
                            ActionsEinsatz.fold(p, table);

                        }
                        break;
                }

                seconds.put(table, seconds.get(table) - 1);
            }
        }, 0, 20);

        taskID.put(table, task);
    }

    @Override
    public void cancel(String table) {
        running.put(table, false);

        if (taskID.containsKey(table)) {
            Bukkit.getScheduler().cancelTask(taskID.get(table));
            taskID.remove(table);
        }
    }

    public boolean isRunning(String table) {
        if (running.containsKey(table)) {
            return running.get(table);
        }
        return false;
    }
}
