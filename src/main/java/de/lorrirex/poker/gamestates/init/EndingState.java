/*
 * Ends a hand on a table by announcing the reset, waiting 40 ticks, then clearing the table's
 * round data and each round player's stakes, cards, inventory and scoreboard. After the reset it
 * picks the next state from how many round players remain. With enough players it reopens the
 * lobby and moves at once to starting. With none it stops the table's state machine, and with too
 * few it waits in the lobby and reports how many players are missing.
 */
package de.lorrirex.poker.gamestates.init;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.utils.Msg;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EndingState extends GameStates{
	Poker pl;
	
	public EndingState(Poker plugin) {
		pl = plugin;
	}
	
	@Override
	public void start(String table) {
		Msg.sendAllChat("§7Resting game...", table);
		
		Bukkit.getScheduler().runTaskLater(pl, () -> {
			reset(table);

			// Passing through the lobby first matters, because setting the starting state runs
			// LobbyState.stop, which deals the hidden cards and fills Blind.inRound before
			// StartingState.start reads it.
			if(pl.roundPlayers(table).size() >= LobbyState.MIN_PLAYERS) {
				pl.getGameStateManager().setGameState(LOBBY_STATE, table);
				pl.getGameStateManager().setGameState(STARTING_STATE, table);
			}else {
				if(pl.roundPlayers(table).size() <= 0) {
					pl.getGameStateManager().stopGameState(table);
				}else {
					// With MIN_PLAYERS of 2 and one player left, the message asks for 1 more
					// player.
					Msg.sendAllChat("§cThis round starts when [MISSINGPLAYERS] more player have joined the table.".replace("[MISSINGPLAYERS]", LobbyState.MIN_PLAYERS-pl.roundPlayers(table).size()+""), table);
	
					pl.getGameStateManager().setGameState(LOBBY_STATE, table);
				}
			}

		}, 40L);
	
	}
	
	/**
	 * Per-table lists are emptied in place, while pots and per-player entries are removed
	 * outright. The per-player cleanup only reaches players that roundPlayers still returns for
	 * this table.
	 */
	public static void reset(String table) {
		if(Blind.inRound.containsKey(table)) {
			 Blind.inRound.get(table).clear();
		}
		if(Blind.allInner.containsKey(table)) {
			Blind.allInner.get(table).clear();
		}
		if(Blind.mitgehen.containsKey(table)) {
			Blind.mitgehen.get(table).clear();
		}
		if(DeckManager.tableCards.containsKey(table)) {
			DeckManager.tableCards.get(table).clear();
		}
		if(TableDetails.BIG_POT.containsKey(table)) {
			TableDetails.BIG_POT.remove(table);
		}
		if(TableDetails.singlePot.containsKey(table)) {
			TableDetails.singlePot.remove(table);
		}
			
		for(Player ingame : Poker.getInstance().roundPlayers(table)) {
			if(TableDetails.einsatz.containsKey(ingame)) {
				TableDetails.einsatz.remove(ingame);
			}
			if(TableDetails.erhöhen.containsKey(ingame)) {
				TableDetails.erhöhen.remove(ingame);
			}
			if(DeckManager.playerCards.containsKey(ingame)) {
				DeckManager.playerCards.remove(ingame);
			}
			
			ingame.getInventory().clear();
			ingame.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		}
	}

	@Override
	public void stop(String table) {
		
	}
}
