/*
 * Takes a snapshot of a player's location, inventory, health, food, game mode, level and
 * experience in static maps keyed by Player, and puts it back later. saveData must run before
 * restoreData for the state to be restored. Each save overwrites the last one, and a restore uses
 * up the snapshot.
 */
package de.lorrirex.poker.utils;

import de.lorrirex.poker.utils.handler.BalanceHandler;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerManage {

	private static HashMap<Player, Location> loc = new HashMap<>();
	private static HashMap<Player, ItemStack[]> items = new HashMap<>();
	private static HashMap<Player, Double> health = new HashMap<>();
	private static HashMap<Player, Integer> food = new HashMap<>();
	private static HashMap<Player, GameMode> gm = new HashMap<>();
	private static HashMap<Player, Integer> lvl = new HashMap<>();
	private static HashMap<Player, Float> exp = new HashMap<>();
	
	public static void saveData(Player player) {
		loc.put(player, player.getLocation());
		items.put(player, player.getInventory().getContents());
		health.put(player, player.getHealth());
		food.put(player, player.getFoodLevel());
		gm.put(player, player.getGameMode());
		lvl.put(player, player.getLevel());
		exp.put(player, player.getExp());
	}


	
	public static void restoreData(Player player) {
		// Only the items map is checked, because saveData fills all seven maps together. Without a
		// snapshot this block is skipped, but the money and scoreboard steps below still run.
		if (items.containsKey(player)) {
			player.getInventory().setContents(items.get(player));
			player.setGameMode(gm.get(player));
			player.setHealth(health.get(player));
			player.setFoodLevel(food.get(player));

					player.teleport(loc.get(player));
			
			player.setLevel(lvl.get(player));
			player.setExp(exp.get(player));
			
			loc.remove(player);
			items.remove(player);
			health.remove(player);
			food.remove(player);
			gm.remove(player);
			lvl.remove(player);
			exp.remove(player);
		}
		// Pays the whole pool-in amount back to the balance and then zeroes it, so a pool of 150
		// adds 150 and leaves 0.
		BalanceHandler.addMoney(player, PoolinMoneyManager.getPoolInMoney(player));
		PoolinMoneyManager.removePoolinMoney(player, PoolinMoneyManager.getPoolInMoney(player));
		player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	}
}
