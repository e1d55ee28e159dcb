/*
 * Builds the 27-slot stake screens for creating or joining a poker table. The pending stake and
 * blinds are kept in static per-player maps that survive each redraw. ClickHandler edits these
 * maps and reopens the screens. Both screens start the stake at the player's full balance and lay
 * the plus and minus buttons in the same slots, which ClickHandler maps to amounts. Slot 26
 * carries the table name and privacy text between redraws.
 */
package de.lorrirex.poker.main.gui.poolin_money;

import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.main.gui.ItemValueList;
import de.lorrirex.poker.utils.handler.BalanceHandler;
import de.lorrirex.poker.utils.handler.ItemBuilder;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PoolinInventory {

	/**
	 * Pending stake per player, read and written by ClickHandler; entries are only added here,
	 * never removed in this file.
	 */
	public static HashMap<Player, Double> tempMoney = new HashMap<>();
	public static HashMap<Player, Double> smallBlindHash = new HashMap<>();
	public static HashMap<Player, Double> bigBlindHash = new HashMap<>();
	
	/**
	 * Read once when the class loads, as integers widened to double, so later config changes do
	 * not reach these defaults.
	 */
	static double smallBlind = Poker.getInstance().getConfig().getInt("small-blind");
	static double bigBlind = Poker.getInstance().getConfig().getInt("big-blind");

	public static String plusCfg = "ADD";
	public static String minusCfg = "REMOVE";
	
	/**
	 * ClickHandler finds these screens by these prefixes, so changing them changes which clicks it
	 * handles.
	 */
	public static String invCreatename = "§3Poker §6> §6Create Table: ";
	public static String invJoinname = "§3Poker §6> §6Join Table: ";
	
	
	public static void openCreateInventory(Player p, String table, String privacy){
		// Seed entries only when absent, so values a player already set survive each redraw; the
		// first open starts the stake at the whole balance.
		if(!tempMoney.containsKey(p))
			tempMoney.put(p, BalanceHandler.getMoney(p.getName()));
		if(!smallBlindHash.containsKey(p))
			smallBlindHash.put(p, smallBlind);
		if(!bigBlindHash.containsKey(p))
			bigBlindHash.put(p, bigBlind);
		double money = tempMoney.get(p);
		// The title is the prefix followed by the table name, so one prefix covers every table.
		Inventory inv = Bukkit.createInventory(null, 9*3, invCreatename + table);
		
		// Each button's first lore line names its step, and the last shows the current stake; the
		// slot numbers must match the switch in ClickHandler.
		inv.setItem(2, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("10 k", " ", "§6"+money).build());
		inv.setItem(3, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("1000", " ", "§6"+money).build());
		inv.setItem(4, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("100", " ", "§6"+money).build());
		inv.setItem(5, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("10", " ", "§6"+money).build());
		inv.setItem(6, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("1", " ", "§6"+money).build());
		
			
		inv.setItem(20, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("10 k", " ", "§6"+money).build());
		inv.setItem(21, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("1000", " ", "§6"+money).build());
		inv.setItem(22, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("100", " ", "§6"+money).build());
		inv.setItem(23, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("10", " ", "§6"+money).build());
		inv.setItem(24, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("1", " ", "§6"+money).build());
		
		inv.setItem(0, new ItemBuilder(Material.GOLD_INGOT).setDisplayName("§6Take in-pool: " + money).build());
		// The lore shows what would remain after taking the stake in. Example: balance 800 and
		// stake 300 show a final money of 500.0.
		inv.setItem(18, new ItemBuilder(Material.CHEST).setDisplayName("§6Your money: " + BalanceHandler.getMoney(p.getName())).setLore("Final money: "+(BalanceHandler.getMoney(p.getName())-money)).build());
		
		// Clicking these opens the small or big blind chooser, matched in ClickHandler by
		// material.
		inv.setItem(10, new ItemBuilder(Material.OAK_SLAB).setDisplayName("Small blind").setLore("" + smallBlindHash.get(p)).build());
		inv.setItem(11, new ItemBuilder(Material.CRAFTING_TABLE).setDisplayName("Big blind").setLore("" + bigBlindHash.get(p)).build());
			
		
		// Built with ItemValueList.ACCEPT, which ClickHandler compares against the clicked item's
		// durability.
		inv.setItem(17, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ACCEPT).setDisplayName("§aAccept").setLore("What you'd take in-pool: §6"+ money, "§5Bigblind for round: §3§l" + bigBlindHash.get(p)).build());
		// Holds the table name as display name and privacy as first lore line, which ClickHandler
		// reads back from slot 26.
		inv.setItem(26, new ItemBuilder(Material.IRON_INGOT).setDisplayName(table).setLore(privacy).build());
		
		p.openInventory(inv);
	}
	
	
	/**
	 * Same stake controls as the create screen, but without blind buttons, since the table's
	 * blinds are already set.
	 */
	public static void openJoinInventory(Player p, String table, String privacy){
		if(!tempMoney.containsKey(p))
			tempMoney.put(p, BalanceHandler.getMoney(p.getName()));
		double money = tempMoney.get(p);
		Inventory inv = Bukkit.createInventory(null, 9*3, invJoinname + table);
		
		inv.setItem(2, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("10 k", " ", "§6"+money).build());
		inv.setItem(3, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("1000", " ", "§6"+money).build());
		inv.setItem(4, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("100", " ", "§6"+money).build());
		inv.setItem(5, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("10", " ", "§6"+money).build());
		inv.setItem(6, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plusCfg).setLore("1", " ", "§6"+money).build());
		
			
		inv.setItem(20, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("10 k", " ", "§6"+money).build());
		inv.setItem(21, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("1000", " ", "§6"+money).build());
		inv.setItem(22, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("100", " ", "§6"+money).build());
		inv.setItem(23, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("10", " ", "§6"+money).build());
		inv.setItem(24, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minusCfg).setLore("1", " ", "§6"+money).build());
		
		inv.setItem(0, new ItemBuilder(Material.GOLD_INGOT).setDisplayName("§6Take in-pool: " + money).build());
		// The balance chest sits in slot 9 here, not slot 18.
		inv.setItem(9, new ItemBuilder(Material.CHEST).setDisplayName("§6Your money: " + BalanceHandler.getMoney(p.getName())).setLore("Final money: "+(BalanceHandler.getMoney(p.getName())-money)).build());
		
		
		// The big blind shown comes from the table's stored details, looked up by table name, not
		// from the player's map.
		inv.setItem(17, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ACCEPT).setDisplayName("§aAccept").setLore("What you'd take in-pool: §6"+ money, "§5Bigblind for round: §3§l" + TableDetails.bigBlind.get(table)).build());
		inv.setItem(26, new ItemBuilder(Material.IRON_INGOT).setDisplayName(table).setLore(privacy).build());
		
		p.openInventory(inv);
	}

}
