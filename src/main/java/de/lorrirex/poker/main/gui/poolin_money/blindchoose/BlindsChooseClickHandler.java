/*
 * Handles clicks in the small- and big-blind menus by stepping the player's blind in
 * PoolinInventory's shared map by the amount bound to the clicked slot, or opening the
 * create-table menu on accept. The table and privacy are read back from the menu itself. After
 * each step the blind is clamped between 0 and the player's balance, and the same menu is rebuilt
 * so its buttons show the new value.
 */
package de.lorrirex.poker.main.gui.poolin_money.blindchoose;

import de.lorrirex.poker.main.gui.ItemValueList;
import de.lorrirex.poker.main.gui.poolin_money.PoolinInventory;
import de.lorrirex.poker.utils.handler.BalanceHandler;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BlindsChooseClickHandler implements Listener {

	@EventHandler
	public void onInv(InventoryClickEvent e) {
		// A prefix match is used because each menu title ends with the table name.
		if (!e.getInventory().getTitle().startsWith(BlindsChooseInventory.smallBlindInv) && !e.getInventory().getTitle().startsWith(BlindsChooseInventory.bigBlindInv))
			return;
		// Cancelled so the player cannot take the buttons out of the menu, nor put items into it.
		e.setCancelled(true);
		// Clicks in the player's own inventory have a slot that differs from the raw slot, so they
		// are ignored, as are empty slots.
		if (e.getSlot() != e.getRawSlot() || e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR))
			return;
		// slot 26 carries the table name and its privacy setting as lore
		String table = e.getInventory().getItem(26).getItemMeta().getDisplayName();
		String privacy = e.getInventory().getItem(26).getItemMeta().getLore().get(0);
		Player p = (Player) e.getWhoClicked();
		
		// The accept button is recognised by its durability value, not by its slot.
		if (e.getCurrentItem().getDurability() == ItemValueList.ACCEPT) 
			PoolinInventory.openCreateInventory(p, table, privacy);
		else {
			HashMap<Player, Double> bigBlind = PoolinInventory.bigBlindHash;
			HashMap<Player, Double> smallBlind = PoolinInventory.smallBlindHash;
			if (e.getInventory().getTitle().startsWith(BlindsChooseInventory.smallBlindInv)) {
				// Slots 2 to 6 add 10000, 1000, 100, 10 and 1, and slots 20 to 24 subtract the
				// same, matching the layout BlindsChooseInventory builds. Any other slot changes
				// nothing but still clamps and reopens. An entry for p must already be in the map.
				switch (e.getSlot()) {
				case 2:
					smallBlind.put(p, smallBlind.get(p) + 10000);
					break;
				case 3:
					smallBlind.put(p, smallBlind.get(p) + 1000);
					break;
				case 4:
					smallBlind.put(p, smallBlind.get(p) + 100);
					break;
				case 5:
					smallBlind.put(p, smallBlind.get(p) + 10);
					break;
				case 6:
					smallBlind.put(p, smallBlind.get(p) + 1);
					break;
				case 20:
					smallBlind.put(p, smallBlind.get(p) - 10000);
					break;
				case 21:
					smallBlind.put(p, smallBlind.get(p) - 1000);
					break;
				case 22:
					smallBlind.put(p, smallBlind.get(p) - 100);
					break;
				case 23:
					smallBlind.put(p, smallBlind.get(p) - 10);
					break;
				case 24:
					smallBlind.put(p, smallBlind.get(p) - 1);
					break;
				}
				// The upper clamp runs first, so a negative balance still ends at 0. For example,
				// balance 500 and blind 450 with slot 4 gives 550, cut to 500; blind 50 with slot
				// 20 gives -9950, reset to 0.0.
				if (smallBlind.get(p) > BalanceHandler.getMoney(p.getName())) 
					smallBlind.put(p, BalanceHandler.getMoney(p.getName()));
				if (smallBlind.get(p) < 0) 
					smallBlind.put(p, 0.0);
				BlindsChooseInventory.openSmallInventory(p, table, privacy);
			}
			// This is a separate check rather than an else, but the two prefixes differ, so at
			// most one branch runs.
			if (e.getInventory().getTitle().startsWith(BlindsChooseInventory.bigBlindInv)) {
				switch (e.getSlot()) {
				case 2:
					bigBlind.put(p, bigBlind.get(p) + 10000);
					break;
				case 3:
					bigBlind.put(p, bigBlind.get(p) + 1000);
					break;
				case 4:
					bigBlind.put(p, bigBlind.get(p) + 100);
					break;
				case 5:
					bigBlind.put(p, bigBlind.get(p) + 10);
					break;
				case 6:
					bigBlind.put(p, bigBlind.get(p) + 1);
					break;
				case 20:
					bigBlind.put(p, bigBlind.get(p) - 10000);
					break;
				case 21:
					bigBlind.put(p, bigBlind.get(p) - 1000);
					break;
				case 22:
					bigBlind.put(p, bigBlind.get(p) - 100);
					break;
				case 23:
					bigBlind.put(p, bigBlind.get(p) - 10);
					break;
				case 24:
					bigBlind.put(p, bigBlind.get(p) - 1);
					break;
				}
				if (bigBlind.get(p) > BalanceHandler.getMoney(p.getName())) 
					bigBlind.put(p, BalanceHandler.getMoney(p.getName()));
				if (bigBlind.get(p) < 0) 
					bigBlind.put(p, 0.0);
				BlindsChooseInventory.openBigInventory(p, table, privacy);
			}
		}
	}
	
}
