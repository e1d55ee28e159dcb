/*
 * Ends a hand at a table: turns are cleared, the winners are found, and each player still in the
 * round gets a hologram of their hand result and hole cards. A ShowDownCountdown is then run with
 * the winners. If nobody is left in the round or all in, the state jumps to ENDING_STATE instead.
 * The countdown object is created once per ShowDown instance and is cancelled for the table when
 * the state stops.
 */
package de.lorrirex.poker.gamestates.game;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.cardsystem.findWinner;
import de.lorrirex.poker.countdowns.ShowDownCountdown;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.Hologram;
import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.handler.ItemBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ShowDown extends GameStates {

    Poker pl;

    public ShowDown(Poker plugin) {
        pl = plugin;
    }

    /**
     * Hand description per player, shared across tables; a player without an entry here gets no
     * hologram.
     */
    public static HashMap<Player, String> playerResult = new HashMap<>();
    private ShowDownCountdown showDownCountdown;

    @Override
    public void start(String table) {
        // The hand is over, also when it ends because players left: nobody's turn any more.
        Blind.endTurns(table);
        // With nobody left in the round or all in, this goes straight to ENDING_STATE with no
        // countdown.
        if(pl.roundPlayers(Blind.inRound, table).size() + pl.roundPlayers(Blind.allInner, table).size() == 0) {
            pl.getGameStateManager().setGameState(ENDING_STATE, table);
            return;
        }
        if (showDownCountdown == null) {
            showDownCountdown = new ShowDownCountdown(pl);
        }
        Msg.sendAllChat("§6Round has finished!", table);

        findWinner finder = new findWinner(pl);
        ArrayList<Player> winner =  finder.winner(table);


        for (Player inround : pl.roundPlayers(Blind.inRound, table)) {

            if (DeckManager.playerCards.containsKey(inround) && playerResult.containsKey(inround)) {

                String result = "§4§l" + playerResult.get(inround);
                String holecards = DeckManager.playerCards.get(inround).get(0).getKartenName() + "  " + DeckManager.playerCards.get(inround).get(1).getKartenName();

                Hologram holo = new Hologram(inround.getLocation().clone().add(0, 1, 0), pl, result, holecards);
                // getSecs() + 1 keeps the holograms up one unit beyond the countdown length.
                holo.showAllTemp(showDownCountdown.getSecs() + 1);


            }
            // Slots 6 to 8 held bet, check and fold; the blaze rods that replace them open the
            // deck view in ActionShortCutHandler.
            inround.getInventory().setItem(8, new ItemBuilder(Material.BLAZE_ROD).setDisplayName("Player decks").build());
            inround.getInventory().setItem(7, new ItemBuilder(Material.BLAZE_ROD).setDisplayName("Player decks").build());
            inround.getInventory().setItem(6, new ItemBuilder(Material.BLAZE_ROD).setDisplayName("Player decks").build());

        }

        showDownCountdown.run(table, winner);
    }


    @Override
    public void stop(String table) {
        if (showDownCountdown != null) {
            showDownCountdown.cancel(table);
        }
    }
}
