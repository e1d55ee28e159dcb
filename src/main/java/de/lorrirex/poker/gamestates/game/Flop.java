/*
 * Deals the flop for a table and announces the player the betting rounds begin with. It then
 * resets the turn pointer roundRow to the dealer's seat and, after 20*WAITING_SECS ticks
 * (WAITING_SECS seconds at the normal 20 ticks per second), passes the turn on through
 * Blind.nextPlayer.
 */
package de.lorrirex.poker.gamestates.game;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.Msg;

import org.bukkit.Bukkit;

public class Flop extends GameStates {

    Poker pl;

    public Flop(Poker plugin) {
        pl = plugin;
    }

    @Override
    public void start(String table) {
        DeckManager.giveFlopCards(table);

        Msg.sendAllChat("§6The first player is §l[PLAYER] §6the rounds will start with him in the following!".replace("[PLAYER]", Blind.firstPlayer.get(table).getName()), table);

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
