/*
 * Removes a player from a poker table's round when they quit the server, and offers the same
 * clean-up as a static method. playerQuit restores the player's saved data and drops them from the
 * table's player, round, all-in and call lists. It also shifts the stored turn and dealer seats
 * and passes the turn on if it was theirs. Once too few players remain, it moves the table to
 * SHOWDOWN or ENDING_STATE.
 */
package de.lorrirex.poker.events;

import de.lorrirex.poker.gamestates.game.ShowDown;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.PlayerManage;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitHandler implements Listener {

    static Poker pl = Poker.getInstance();

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        if (pl.getTable(e.getPlayer()) == null) {
            return;
        }

        playerQuit(e.getPlayer(), pl.getTable(e.getPlayer()));

    }

    public static void playerQuit(Player player, String table) {
        // Returns at once for anyone not found in the table's player list.
        if(!pl.roundPlayers(table).contains(player)) {
            return;
        }
        player.sendMessage("§aYou left the table.");
        PlayerManage.restoreData(player);
        // Read before any removal, because the shift below needs the leaver's old position; with
        // the leaver in seat 1, a dealer in seat 3 is then moved to seat 2.
        int seat = pl.roundPlayers(table).indexOf(player);
        TableDetails.removePlayer(pl.inPoker, player, table);
        // The seats after the leaver's move up one, and so do the turn and the dealer that stand there.
        for(HashMap<String, Integer> index : Arrays.asList(Blind.roundRow, Blind.dealerNR)) {
            if(index.containsKey(table) && index.get(table) >= seat) {
                index.put(table, index.get(table) - 1);
            }
        }
        TableDetails.removePlayer(Blind.inRound, player, table);
        TableDetails.removePlayer(Blind.allInner, player, table);
        TableDetails.removePlayer(Blind.mitgehen, player, table);

        Msg.sendAllChat("§6[PLAYER] §cleft the table.".replace("[PLAYER]", player.getName()), table);


        if(Blind.anDerReihe.containsKey(table) && Blind.anDerReihe.get(table) != null && Blind.anDerReihe.get(table).equals(player)) {
            Blind.nextPlayer(table);
        }


        // stop if not enough players, unless the hand has ended already
        if(Blind.inRound.get(table).size() == 1 && !(pl.getGameStateManager().getCurrentGameState(table) instanceof ShowDown)) {
            pl.getGameStateManager().setGameState(GameStates.SHOWDOWN, table);
        } else if (Blind.inRound.get(table).size() == 0) {
            pl.getGameStateManager().setGameState(GameStates.ENDING_STATE, table);
        }

    }


}
