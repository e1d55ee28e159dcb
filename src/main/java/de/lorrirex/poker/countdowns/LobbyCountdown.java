/*
 * Repeats a chat notice telling a waiting table how many players are still missing, on one
 * scheduler task per table that cancel stops and forgets.
 */
package de.lorrirex.poker.countdowns;

import de.lorrirex.poker.gamestates.init.LobbyState;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.Msg;

import java.util.HashMap;

import org.bukkit.Bukkit;

public class LobbyCountdown extends Countdown {

    Poker pl;

    public LobbyCountdown(Poker pl) {
        this.pl = pl;
    }

    HashMap<String, Boolean> isRunning = new HashMap<>();
    HashMap<String, Integer> taskID = new HashMap<>();
    /**
     * Read once when the object is built, so the plugin instance must already exist; the value is
     * in seconds.
     */
    long secs = Poker.getInstance().getConfig().getInt("lobbyIdleCountdown");

    @Override
    public void run(final String table) {
        isRunning.put(table, true);

        int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {
                // With a minimum of 2 and one seated player, this reports 1.
                int missingplayers = LobbyState.MIN_PLAYERS - pl.roundPlayers(table).size();
                Msg.sendAllChat("§7There are missing §6[MISSINGPLAYERS] §7player(s).".replace("[MISSINGPLAYERS]", missingplayers + ""), table);

            }
        }, 100, secs * 20);

        taskID.put(table, task);
    }

    @Override
    public void cancel(String table) {
        isRunning.put(table, false);

        if (taskID.containsKey(table)) {
            Bukkit.getScheduler().cancelTask(taskID.get(table));
            taskID.remove(table);
        }
    }

    public boolean getRunning(String t) {
        if (isRunning.containsKey(t)) {
            return isRunning.get(t);
        }

        return false;
    }
}
