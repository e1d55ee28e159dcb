package de.lorrirex.poker.main;

import de.lorrirex.poker.countdowns.PlayerChooseCountdown;
import de.lorrirex.poker.events.ActionShortCutHandler;
import de.lorrirex.poker.gamestates.game.ShowDown;
import de.lorrirex.poker.gamestates.init.StartingState;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.utils.Msg;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Whose turn it is at each table, and the players of the running hand.
 */
public class Blind {

    static Poker pl = Poker.getInstance();

    /**
     * The players still betting in this hand.
     */
    public static HashMap<String, ArrayList<Player>> inRound = new HashMap<>();
    /**
     * The players all in: out of the betting, in the showdown.
     */
    public static HashMap<String, ArrayList<Player>> allInner = new HashMap<>();
    /**
     * The players who have matched the bet in the current betting round.
     */
    public static HashMap<String, ArrayList<Player>> mitgehen = new HashMap<>();
    /**
     * Whose turn it is, null when nobody's.
     */
    public static HashMap<String, Player> anDerReihe = new HashMap<>();
    /**
     * The small blind.
     */
    public static HashMap<String, Player> firstPlayer = new HashMap<>();
    /**
     * The seat whose turn it is, an index into Poker.roundPlayers(table).
     */
    public static HashMap<String, Integer> roundRow = new HashMap<>();
    public static HashMap<String, Integer> dealerNR = new HashMap<>();

    static PlayerChooseCountdown playerChooseCountdown;

    /**
     * Hands the turn on, ends the betting round when everybody has matched, and ends the hand when
     * at most one player is left.
     */
    public static void nextPlayer(String table) {
        // A first turn that comes after the hand has ended, because players left, changes nothing.
        if (pl.getGameStateManager().getCurrentGameState(table) instanceof ShowDown) {
            return;
        }
        ArrayList<Player> round = pl.roundPlayers(inRound, table);
        ArrayList<Player> matched = pl.roundPlayers(mitgehen, table);

        if (round.size() + pl.roundPlayers(allInner, table).size() <= 1) {
            pl.getGameStateManager().setGameState(GameStates.SHOWDOWN, table);
            return;
        }
        // Nobody is left to bet against when the last one betting has put in the single pot.
        if (matched.containsAll(round) || (round.size() == 1
                && TableDetails.einsatz.get(round.get(0)) >= TableDetails.singlePot.get(table))) {
            endTurns(table);
            pl.getGameStateManager().nextGameState(table);
            return;
        }

        ArrayList<Player> seats = pl.roundPlayers(table);
        int row = roundRow.get(table);
        Player next;
        do {
            row = StartingState.nextPlayer(row, table);
            next = seats.get(row);
        } while (!round.contains(next) || matched.contains(next));

        roundRow.put(table, row);
        anDerReihe.put(table, next);
        Msg.sendAllChat(Msg.anDerReihe.replace("[PLAYER]", next.getName()), table);

        if (playerChooseCountdown == null) {
            playerChooseCountdown = new PlayerChooseCountdown(pl);
        }
        playerChooseCountdown.cancel(table);
        playerChooseCountdown.run(table);

        ActionShortCutHandler.PreActions preAction = ActionShortCutHandler.preAction.remove(next);
        if (preAction == ActionShortCutHandler.PreActions.CHECK) {
            ActionsEinsatz.check(next, table);
        } else if (preAction == ActionShortCutHandler.PreActions.FOLD) {
            ActionsEinsatz.fold(next, table);
        }
    }

    /**
     * Nobody's turn: stops the turn countdown, clears who has matched and drops the pre-actions
     * queued for the round that ended.
     */
    public static void endTurns(String table) {
        if (playerChooseCountdown != null) {
            playerChooseCountdown.cancel(table);
        }
        anDerReihe.put(table, null);
        pl.roundPlayers(mitgehen, table).clear();
        ActionShortCutHandler.preAction.keySet().removeAll(pl.roundPlayers(table));
    }
}
