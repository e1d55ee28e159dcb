/*
 * Drives the last seconds of a table's hand. One repeating task per table counts down from the
 * configured value: it pays and announces the winners at 8, posts reset notices at 10, 3 and 1,
 * and hands the table to the ending state at 0. Winners get an equal share of the table's big pot
 * and a chat line whose extra text carries their hand result, their hole cards and any table
 * cards.
 */
package de.lorrirex.poker.countdowns;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.cardsystem.Karten;
import de.lorrirex.poker.gamestates.game.ShowDown;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.PoolinMoneyManager;
import de.lorrirex.poker.utils.handler.PacketManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Per-table showdown timer: announces winners, counts down, then resets the table through the
 * ending state. Its run also needs the winners, so it has no Countdown base.
 */
public class ShowDownCountdown {

    Poker pl;

    public ShowDownCountdown(Poker pl) {
        this.pl = pl;
    }

    HashMap<String, Integer> taskID = new HashMap<>();
    HashMap<String, Integer> seconds = new HashMap<>();
    HashMap<String, Boolean> running = new HashMap<>();
    /**
     * Read once at construction; it must be at least 8 for the payout case to be reached, since
     * the count only goes down.
     */
    int secs = Poker.getInstance().getConfig().getInt("showdown-countdown");

    public void run(final String table, final ArrayList<Player> winner) {
        running.put(table, true);
        seconds.put(table, secs);
        int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, () -> {
            // Each case sees the value before the decrement at the end of the tick, so with 15
            // configured the payout happens 7 seconds in and the ending state 15 seconds in.
            switch (seconds.get(table)) {

                case 0:

                    pl.getGameStateManager().setGameState(GameStates.ENDING_STATE, table);

                    break;
                case 3:
                case 10:
                case 1:
                    for (Player ingame : pl.roundPlayers(table)) {
                        ingame.sendMessage("§7Seconds until game is reseting: §6[SECONDS]"
                                .replace("[SECONDS]", seconds.get(table) + ""));
                    }

                    break;
                case 8:
                    // An empty winner list skips the payout, so the pot is never divided by a zero
                    // winner count here.
                    if (winner.size() > 0) {
                        for (Player winners : winner) {

                            // Each winner gets the pot divided by the winner count, so 300 between
                            // two winners is 150 each; the message below shows the same share.
                            PoolinMoneyManager.addPoolinMoney(winners, TableDetails.BIG_POT.get(table) / winner.size());

                            ArrayList<Karten> holdCards = DeckManager.playerCards.get(winners);
                            // A winner of a hand that ended before the deal has no hole cards.
                            String holeCards = holdCards == null ? "" : holdCards.get(0).getKartenName() + "  " + holdCards.get(1).getKartenName();

                            // When fewer than two players are still in the round, the winner's
                            // cards are replaced by a hidden notice.
                            if (pl.roundPlayers(Blind.inRound, table).size() < 2) {
                                holeCards = "§7cards are hidden.";
                            }

                            if (DeckManager.tableCards.containsKey(table) && DeckManager.tableCards.get(table).size() > 0) {
                                ArrayList<Karten> tableCards = DeckManager.tableCards.get(table);
                                String cards = "";
                                // Joins the table cards with commas, so three cards become "A, B,
                                // C" before the prefix is added.
                                for (int i = 0; i < tableCards.size(); i++) {
                                    if (cards.equals("")) {
                                        cards = tableCards.get(i).getKartenName();
                                    } else {
                                        cards = cards + ", " + tableCards.get(i).getKartenName();
                                    }
                                }

                                cards = "Tablecards: " + cards;

                                // Sent to the table's poker players; the third argument is empty
                                // and the fourth holds the multi-line result text.
                                PacketManager.sendChat(pl.inPoker.get(table), "§k§2...§4 [WINNER] §cwon §6[MONEY]! §k§2..."
                                        .replace("[WINNER]", winners.getName())
                                        .replace("[MONEY]", (TableDetails.BIG_POT.get(table) / winner.size()) + ""), "",
                                        "§4§l" + ShowDown.playerResult.get(winners) + "\n" + holeCards + "\n" +  " \n" + cards);


                            } else {
                                PacketManager.sendChat(pl.inPoker.get(table), "§k§2...§4 [WINNER] §cwon §6[MONEY]! §k§2..."
                                        .replace("[WINNER]", winners.getName())
                                        .replace("[MONEY]", (TableDetails.BIG_POT.get(table) / winner.size()) + ""), "",
                                        "§4§l" + ShowDown.playerResult.get(winners) + "\n" + holeCards);
                            }
                        }
                    } else {
                        Msg.sendAllChat("§cThere is no winner.", table);
                    }
                    break;

            }

            seconds.put(table, seconds.get(table) - 1);
        }, 0, 20);

        taskID.put(table, task);
    }

    public void cancel(String table) {
        running.put(table, false);

        if (taskID.containsKey(table)) {
            Bukkit.getScheduler().cancelTask(taskID.get(table));
            taskID.remove(table);
        }
    }

    /**
     * Returns the configured start value, not the seconds left on any table.
     */
    public int getSecs() {
        return secs;
    }

}
