/*
 * Builds the two 27-slot blind menus, which differ only in their title prefix and in reading the
 * small or big blind from PoolinInventory's per-player maps. Each menu has five add buttons in the
 * top row, five matching remove buttons in the bottom row, an accept button, and an item in slot
 * 26 that stores the table name and privacy for BlindsChooseClickHandler to read back. Every
 * button's last lore line shows the current blind, which is why the handler reopens the menu after
 * each change.
 */
package de.lorrirex.poker.main.gui.poolin_money.blindchoose;

import de.lorrirex.poker.main.gui.ItemValueList;
import de.lorrirex.poker.main.gui.poolin_money.PoolinInventory;
import de.lorrirex.poker.utils.handler.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class BlindsChooseInventory {

	/**
	 * These are public so the click handler can match menu titles by prefix; the table name is
	 * appended after the trailing space.
	 */
	public static String bigBlindInv = "§3Poker §6> §0Big blind ";
	public static String smallBlindInv = "§3Poker §6> §0Small blind ";
	/**
	 * The button names are copied from PoolinInventory once, when this class initialises, so a
	 * later reassignment there is not seen here.
	 */
	static String plusCfg = PoolinInventory.plusCfg;
	static String minusCfg = PoolinInventory.minusCfg;
	
	public static void openSmallInventory(Player p, String table, String privacy) {
		// The inventory has no holder, and 27 slots make three rows of nine.
		Inventory inv = Bukkit.createInventory(null, 27, smallBlindInv + table);
		// Unboxing throws NullPointerException if p has no entry, so the map must be filled before
		// the menu opens.
		double money = PoolinInventory.smallBlindHash.get(p);
		
		// The first lore line only labels the step. The handler picks the amount by slot, so the
		// slots here and its switch cases must stay in step.
		inv.setItem(2, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("10 k", " ", "§6" + money)
				.build());
		
		inv.setItem(3, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("1000", " ", "§6" + money)
				.build());
		
		inv.setItem(4, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("100", " ", "§6" + money)
				.build());
		
		inv.setItem(5, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("10", " ", "§6" + money)
				.build());
		
		inv.setItem(6, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("1", " ", "§6" + money)
				.build());
		
		// Bottom-row slots 20 to 24 mirror the top row with REMOVE, each sitting directly below
		// its add button.
		inv.setItem(20, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("10 k", " ", "§6" + money)
				.build());
		
		inv.setItem(21, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("1000", " ", "§6" + money)
				.build());
		
		inv.setItem(22, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("100", " ", "§6" + money)
				.build());
		
		inv.setItem(23, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("10", " ", "§6" + money)
				.build());
		
		inv.setItem(24, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("1", " ", "§6" + money)
				.build());
		
		// Slot 17 is the right end of the middle row; moving it is harmless because the handler
		// checks ACCEPT, not the slot.
		inv.setItem(17, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ACCEPT)
				.setDisplayName("§aAccpet")
				.setLore("Go back to the main menu", " ", "§6" + money)
				.build());
		// The handler reads the table from the display name and the privacy from the first lore
		// line of slot 26, so this item must stay there in that form.
		inv.setItem(26, new ItemBuilder(Material.CRAFTING_TABLE).setDisplayName(table).setLore(privacy).build());
		
		p.openInventory(inv);
	}
	
	/**
	 * Uses the same layout as openSmallInventory but reads bigBlindHash, so a layout change must
	 * be made in both methods.
	 */
	public static void openBigInventory(Player p, String table, String privacy) {
		Inventory inv = Bukkit.createInventory(null, 27, bigBlindInv + table);
		double money = PoolinInventory.bigBlindHash.get(p);
		
		inv.setItem(2, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("10 k", " ", "§6" + money)
				.build());
		
		inv.setItem(3, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("1000", " ", "§6" + money)
				.build());
		
		inv.setItem(4, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("100", " ", "§6" + money)
				.build());
		
		inv.setItem(5, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("10", " ", "§6" + money)
				.build());
		
		inv.setItem(6, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD)
				.setDisplayName(plusCfg)
				.setLore("1", " ", "§6" + money)
				.build());
		
		inv.setItem(20, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("10 k", " ", "§6" + money)
				.build());
		
		inv.setItem(21, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("1000", " ", "§6" + money)
				.build());
		
		inv.setItem(22, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("100", " ", "§6" + money)
				.build());
		
		inv.setItem(23, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("10", " ", "§6" + money)
				.build());
		
		inv.setItem(24, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE)
				.setDisplayName(minusCfg)
				.setLore("1", " ", "§6" + money)
				.build());
		
		inv.setItem(17, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ACCEPT)
				.setDisplayName("§aAccpet")
				.setLore("Go back to the main menu", " ", "§6" + money)
				.build());
		inv.setItem(26, new ItemBuilder(Material.CRAFTING_TABLE).setDisplayName(table).setLore(privacy).build());
		
		p.openInventory(inv);
	}
	
	
}
