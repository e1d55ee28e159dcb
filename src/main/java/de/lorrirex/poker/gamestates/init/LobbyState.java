/*
 * Holds a table in its waiting phase while a lobby countdown runs, and on leaving seats the hand.
 * Leaving cancels the countdown, fills five hotbar slots with hidden-card items, switches players
 * to adventure mode, spawns them in a row and stores them as the round's player list. tryStart
 * lets the table skip ahead to starting once enough players are present.
 */
package de.lorrirex.poker.gamestates.init;

import de.lorrirex.poker.countdowns.LobbyCountdown;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.ItemBuilder;
import de.lorrirex.poker.utils.handler.SpawnHandler;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LobbyState extends GameStates{
	Poker pl;
	
	public LobbyState(Poker plugin) {
		pl = plugin;
	}
		
	/**
	 * Both limits are read once from the config when this class is first loaded, so the plugin
	 * instance must already exist and config changes need a reload of the class.
	 */
	public static final int MIN_PLAYERS = Poker.getInstance().getConfig().getInt("min-players"), MAX_PLAYERS = Poker.getInstance().getConfig().getInt("max-players");
	
	/**
	 * One countdown instance serves every table and is created on the first start, so stop and
	 * tryStart need start to have run at least once.
	 */
	LobbyCountdown lobbyCountdown;
	@Override
	public void start(String table) {
		if(lobbyCountdown==null) {
			lobbyCountdown=new LobbyCountdown(pl);
		}
		
		lobbyCountdown.run(table);
		
	}
	@Override
	public void stop(String table) {
		lobbyCountdown.cancel(table);	
		ArrayList<Player> list = new ArrayList<Player>();
		ItemStack hidden = new ItemBuilder(Material.COAL).setDisplayName("§7Hidden Card").build();
		for(Player ingame : pl.roundPlayers(table)) {
			list.add(ingame);
			for(int i = 0; i<5;i++) {
				ingame.getInventory().setItem(i, hidden);
			}
			ingame.setGameMode(GameMode.ADVENTURE);
		}
		// The list stored in Blind.inRound below is the one StartingState.start later iterates to
		// reset stakes.
		SpawnHandler.spawnAllInRow(pl.inPoker.get(table), table);
		Blind.inRound.put(table, list);

	}
	public void tryStart(String table) {
		// The countdown must still be running for this table, so a call made outside the lobby
		// phase does nothing.
		if(lobbyCountdown.getRunning(table)) {
			if(pl.roundPlayers(table).size() >= MIN_PLAYERS) {
				pl.getGameStateManager().setGameState(STARTING_STATE, table);
			}
		}
	}
}
