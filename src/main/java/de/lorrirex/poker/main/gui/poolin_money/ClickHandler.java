/*
 * Handles clicks in the create-table and join-table stake screens, changing the clicked player's
 * pending stake in PoolinInventory.tempMoney and redrawing the screen. Each click is capped to the
 * player's balance and floored at zero. The table name and privacy are read back from slot 26 and
 * passed to the redraw, to the blind choosers, or to JoinCommand when the accept button is
 * pressed.
 */
package de.lorrirex.poker.main.gui.poolin_money;

import de.lorrirex.poker.commands.normal.JoinCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.gui.ItemValueList;
import de.lorrirex.poker.main.gui.poolin_money.blindchoose.BlindsChooseInventory;
import de.lorrirex.poker.utils.handler.BalanceHandler;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickHandler implements Listener {

	Poker pl;
	
	public ClickHandler(Poker pl){
		this.pl = pl;
	}
	
	@EventHandler
	public void onInv(InventoryClickEvent e){
		// Screens are recognised by title prefix only, because the title ends with the table name.
		if(!e.getInventory().getTitle().startsWith(PoolinInventory.invCreatename) && !e.getInventory().getTitle().startsWith(PoolinInventory.invJoinname))
			return;
		e.setCancelled(true);
		
		// A slot index that differs from the raw slot means the click landed in the player's own
		// inventory below, so only the top screen's buttons are handled.
		if(e.getSlot() != e.getRawSlot() || e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR))
			return;
		
		HashMap<Player, Double> tempMoneySet = PoolinInventory.tempMoney;
		Player p = (Player) e.getWhoClicked();
		
		// Slots 2–6 add and 20–24 subtract; the map entry must already exist because the open
		// methods create it. Example: stake 500, slot 3 gives 1500.
		switch(e.getSlot()){
		
		case 2: tempMoneySet.put(p, tempMoneySet.get(p)+10000);
			break;
		case 3: tempMoneySet.put(p, tempMoneySet.get(p)+1000);
			break;
		case 4: tempMoneySet.put(p, tempMoneySet.get(p)+100);
			break;
		case 5: tempMoneySet.put(p, tempMoneySet.get(p)+10);
			break;
		case 6: tempMoneySet.put(p, tempMoneySet.get(p)+1);
			break;
			
		case 20: tempMoneySet.put(p, tempMoneySet.get(p)-10000);
			break;
		case 21: tempMoneySet.put(p, tempMoneySet.get(p)-1000);
		break;
		case 22: tempMoneySet.put(p, tempMoneySet.get(p)-100);
		break;
		case 23: tempMoneySet.put(p, tempMoneySet.get(p)-10);
		break;
		case 24: tempMoneySet.put(p, tempMoneySet.get(p)-1);
		break;
		
		default:
			break;
		}
		// Clamp to the range 0 to balance. Example: balance 500, stake 500, slot 2 gives 10500,
		// capped to 500; slot 20 gives -9500, raised to 0.
		if(tempMoneySet.get(p) > BalanceHandler.getMoney(p.getName()))
			tempMoneySet.put(p, BalanceHandler.getMoney(p.getName()));
		if(tempMoneySet.get(p) < 0)
			tempMoneySet.put(p, 0d);
		
		String table = e.getInventory().getItem(26).getItemMeta().getDisplayName();
		String privacy = e.getInventory().getItem(26).getItemMeta().getLore().get(0);
		
		// The screen is redrawn first, so a blind chooser opened below replaces it.
		if(!e.getInventory().getTitle().startsWith(PoolinInventory.invJoinname))
			PoolinInventory.openCreateInventory(p, table, privacy);
		else
			PoolinInventory.openJoinInventory(p, table, privacy);
		
		if(e.getCurrentItem().getType().equals(Material.OAK_SLAB))
			BlindsChooseInventory.openSmallInventory(p, table, privacy);
		else if(e.getCurrentItem().getType().equals(Material.CRAFTING_TABLE))
			BlindsChooseInventory.openBigInventory(p, table, privacy);
		// The accept button is matched by the durability value it was built with.
		if(e.getCurrentItem().getDurability() == ItemValueList.ACCEPT){
			if(e.getInventory().getTitle().startsWith(PoolinInventory.invJoinname)){
				JoinCommand.join(table, p, privacy);
			} else {
				JoinCommand.create(p, table, privacy);
			}
		}
	}
}
