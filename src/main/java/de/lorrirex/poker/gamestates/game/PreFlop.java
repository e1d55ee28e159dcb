/*
 * Starts a new hand at a table: loads the table's deck, then for each player in the round deals
 * hole cards, sets the scoreboard and puts the bet, check and fold items into hotbar slots 6 to 8.
 * After 20*WAITING_SECS ticks the first turn is handed out by Blind.nextPlayer.
 */
package de.lorrirex.poker.gamestates.game;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.ScoreboardHandler;
import de.lorrirex.poker.utils.handler.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PreFlop extends GameStates {

    Poker pl;

    public PreFlop(Poker plugin) {
        pl = plugin;
    }

    @Override
    public void start(String table) {
        // add cards
        DeckManager.loadKarten(table);

        for(Player ingame : pl.roundPlayers(Blind.inRound, table)) {
            DeckManager.giveHoleCards(ingame, table);
            ScoreboardHandler.setScoreboard(ingame, table);
            // The items ActionShortCutHandler reacts to: bet menu, check and fold.
            ingame.getInventory().setItem(6, new ItemBuilder(Material.CLOCK).setDisplayName("§6Bet").build());
            ingame.getInventory().setItem(7, new ItemBuilder(Material.STICK).setDisplayName("§aCheck").build());
            ingame.getInventory().setItem(8, new ItemBuilder(Material.SIGN).setDisplayName("§5Fold").build());
        }


        // first player
        Bukkit.getScheduler().runTaskLater(pl, () -> {
            Blind.nextPlayer(table);
        }, 20*WAITING_SECS);

    }

    @Override
    public void stop(String table) {

    }
}
