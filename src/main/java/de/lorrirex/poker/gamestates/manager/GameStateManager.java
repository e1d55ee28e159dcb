/*
 * Keeps one active state per table, chosen from a fixed array indexed by the GameStates ids.
 * Switching always stops the table's current state before starting the new one. The states' own
 * start methods call back into setGameState, so one switch can chain into the next.
 */
package de.lorrirex.poker.gamestates.manager;

import de.lorrirex.poker.gamestates.game.Flop;
import de.lorrirex.poker.gamestates.game.PreFlop;
import de.lorrirex.poker.gamestates.game.RiverCard;
import de.lorrirex.poker.gamestates.game.ShowDown;
import de.lorrirex.poker.gamestates.game.TurnCard;
import de.lorrirex.poker.gamestates.init.EndingState;
import de.lorrirex.poker.gamestates.init.LobbyState;
import de.lorrirex.poker.gamestates.init.StartingState;
import de.lorrirex.poker.main.Poker;

import java.util.HashMap;

public class GameStateManager {
	private GameStates[] gameStates = new GameStates[8];
	private HashMap<String, GameStates> currentGameState = new HashMap<String, GameStates>();
	private HashMap<String, Integer> currentGameStateID = new HashMap<String, Integer>();
	
	public GameStateManager(Poker plugin) {
		gameStates[GameStates.LOBBY_STATE] = new LobbyState(plugin);
		gameStates[GameStates.STARTING_STATE] = new StartingState(plugin);
		gameStates[GameStates.PREFLOP] = new PreFlop(plugin);
		gameStates[GameStates.FLOP] = new Flop(plugin);
		gameStates[GameStates.TURN_CARD] = new TurnCard(plugin);
		gameStates[GameStates.RIVER_CARD] = new RiverCard(plugin);
		gameStates[GameStates.SHOWDOWN] = new ShowDown(plugin);
		gameStates[GameStates.ENDING_STATE] = new EndingState(plugin);
	}

	/**
	 * An unknown table starts at -1, so its first call enters the lobby (id 0). The id must stay
	 * below 7, since 8 is past the array.
	 */
	public void nextGameState(String table) {
		if(!currentGameStateID.containsKey(table)) {
			currentGameStateID.put(table, -1);
		}
		int nextID = 1+currentGameStateID.get(table);
		setGameState(nextID, table);
	}

	/**
	 * The id must be 0 to 7. Id and state are stored before start runs, so a start that switches
	 * state again will have itself stopped as the current state.
	 */
	public void setGameState(int ID, String table) {
		if(currentGameState.get(table) != null) {
			currentGameState.get(table).stop(table);
		}
		currentGameStateID.put(table, ID);
		currentGameState.put(table, gameStates[ID]);
		currentGameState.get(table).start(table);
	}
	/**
	 * After this, nextGameState for the table begins again at the lobby.
	 */
	public void stopGameState(String table) {
		if(currentGameState.get(table) != null) {
			currentGameState.get(table).stop(table);
			currentGameState.remove(table);
		}
		if(currentGameStateID.containsKey(table)) {
			currentGameStateID.remove(table);
		}
	}
	
	public GameStates getCurrentGameState(String table) {
		if(currentGameState.containsKey(table)) {
			return currentGameState.get(table);
		}
		return null;
		
	}
}
