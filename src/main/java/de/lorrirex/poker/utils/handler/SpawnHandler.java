/*
 * Teleports players onto the seat locations that TableHandler lists for a table, in list order.
 */
package de.lorrirex.poker.utils.handler;

import de.lorrirex.poker.main.Poker;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SpawnHandler {
	
	static Poker pl = Poker.getInstance();
	
	/**
	 * Seats the newcomer at the index equal to the number of players already in the round, so with
	 * 2 players and 3 seats it takes the third seat. With no free seat it does nothing.
	 */
	public static void spawnPlayerInARow(Player p, String table) {
		if(TableHandler.getAllLocation(table).isEmpty()) return;
		ArrayList<Location> locs = TableHandler.getAllLocation(table);
		ArrayList<Player> players = pl.roundPlayers(table);
		if(locs.size() < players.size()+1) return;
		p.teleport(locs.get(players.size()));
	}
	
	/**
	 * Teleports nobody when there are more players than seats.
	 */
	public static void spawnAllInRow(ArrayList<Player> list, String table) {
		ArrayList<Location> locs = TableHandler.getAllLocation(table);
		if(list.size() > locs.size()) return;
		for (int i = 0; i < list.size(); i++) {
			list.get(i).teleport(locs.get(i));
		}
	}

}
