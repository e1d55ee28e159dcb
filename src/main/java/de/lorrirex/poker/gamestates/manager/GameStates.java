/*
 * Base for the per-table phases, each entered with start and left with stop, whose ids index
 * GameStateManager's array.
 */
package de.lorrirex.poker.gamestates.manager;

import de.lorrirex.poker.main.Poker;

public abstract class GameStates {
	public abstract void start(String table);
	
	public abstract void stop(String table);
	
	public static final int LOBBY_STATE = 0, STARTING_STATE = 1, PREFLOP = 2, FLOP = 3, TURN_CARD = 4, RIVER_CARD = 5, SHOWDOWN = 6, ENDING_STATE = 7;
	
	/**
	 * Seconds read per instance from the config; StartingState multiplies by 20 to get ticks.
	 */
	protected final int WAITING_SECS = Poker.getInstance().getConfig().getInt("waiting-seconds");

}
