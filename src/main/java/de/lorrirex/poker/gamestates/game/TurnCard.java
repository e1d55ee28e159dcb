/*
 * Deals one more community card as the turn and puts roundRow back on the dealer's seat, so the
 * betting order starts from there again. After 20*WAITING_SECS ticks it calls Blind.nextPlayer.
 */
package de.lorrirex.poker.gamestates.game;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;

import org.bukkit.Bukkit;

public class TurnCard extends GameStates {

    Poker pl;

    public TurnCard(Poker plugin) {
        pl = plugin;
    }

    @Override
    public void start(String table) {
        DeckManager.giveOneMoreCard(table);

        // first player
        Blind.roundRow.put(table, Blind.dealerNR.get(table));
        Bukkit.getScheduler().runTaskLater(pl, () -> {
            Blind.nextPlayer(table);
        }, 20*WAITING_SECS);

    }

    @Override
    public void stop(String table) {

    }
}
