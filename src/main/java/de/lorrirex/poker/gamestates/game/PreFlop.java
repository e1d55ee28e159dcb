package de.lorrirex.poker.gamestates.game;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.ScoreboardHandler;

import org.bukkit.Bukkit;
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

        // Only players in Blind.inRound receive cards and a scoreboard.
        for(Player ingame : pl.roundPlayers(Blind.inRound, table)) {
            DeckManager.giveHoleCards(ingame, table);
            ScoreboardHandler.setScoreboard(ingame, table);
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
