/*
 * Tracks the money each player brought to a table in one static map, where a missing player counts
 * as 0. Adding creates the entry, and removing never goes below 0 (30 minus 50 leaves 0).
 * setPoolinMoney stores any value as given.
 */
package de.lorrirex.poker.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PoolinMoneyManager {

	private static HashMap<Player, Double> poolin = new HashMap<Player, Double>();
	
	public static void addPoolinMoney(Player p, double amount) {
		double current = 0;
		if (poolin.containsKey(p)) {
			current = poolin.get(p);
		}
		poolin.put(p, current+amount);
	}
	
	public static double getPoolInMoney(Player p) {
		if (!poolin.containsKey(p)) {
			return 0;
		}
		return poolin.get(p);
	}
	
	public static void removePoolinMoney(Player p, double amount) {
		double current = 0;
		if (poolin.containsKey(p)) {
			current = poolin.get(p);
		}
		double newMoney = current -amount;
		if (newMoney < 0) {
			newMoney = 0;
		}
		poolin.put(p, newMoney);
	}
	public static void setPoolinMoney(Player p, double amount) {
		poolin.put(p, amount);
	}

}
