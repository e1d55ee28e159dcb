/*
 * Builds a 45-slot chest menu with one beacon per table, whose lore shows players against stored
 * seats, and listens for clicks on that menu. A click closes the menu and makes the clicking
 * player run the join command for that table, or the create command on a right-click.
 */
package de.lorrirex.poker.commands.set;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.ItemBuilder;
import de.lorrirex.poker.utils.handler.TableHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class ListTableCommand extends SubCommand implements Listener {

    Poker pl;

    public ListTableCommand(Poker pl) {
        this.pl = pl;
    }

    /**
     * Serves both as the menu title and as the prefix that marks a click event as belonging to
     * this menu.
     */
    String guiListName = "§3Poker §6> All poker tables";
    @Override
    public void onCommand(Player p, String[] args) {

        Inventory inv = Bukkit.createInventory(null, 45, guiListName);
        Bukkit.getConsoleSender().sendMessage(guiListName);

        for (String tables : TableHandler.getAllTable()) {
            int tableSize = pl.roundPlayers(tables).size();

            // A table with 2 players and 6 stored seats shows "[2 / 6]"; the display name is the
            // table name the click handler reads back.
            inv.addItem(new ItemBuilder(Material.BEACON).setDisplayName(tables).setLore("[" + tableSize + " / " + TableHandler.getAllLocation(tables).size() + "]", "§3Left-click to join. (Create a public if empty)",
                    "Right-click to create a private table").build());

        }


        p.openInventory(inv);
    }


    @EventHandler
    public void onInv(InventoryClickEvent e) {
        if (!e.getInventory().getTitle().startsWith(guiListName))
            return;
        // Cancel so the beacon can't be taken before the command is dispatched, nor an item put in.
        e.setCancelled(true);
        // Slot and raw slot differ only in the player's own inventory below the menu, so those
        // clicks stay cancelled but do nothing else.
        if (e.getSlot() != e.getRawSlot())
            return;
        if (e.getCurrentItem() == null)
            return;

        if (e.getCurrentItem().getType().equals(Material.AIR))
            return;

        Player p = (Player) e.getWhoClicked();
        String table = e.getCurrentItem().getItemMeta().getDisplayName();
        p.closeInventory();
        // PICKUP_HALF is the action a right-click produces; every other click action goes to join.
        if (e.getAction() == InventoryAction.PICKUP_HALF) {
            Bukkit.dispatchCommand(p, "poker create " + table);
        } else {
            Bukkit.dispatchCommand(p, "poker join " + table);
        }


    }

    @Override
    public String name() {
        return pl.getCmdManager().listTable;
    }

    @Override
    public String[] aliases() {
        return new String[]{"tableList", "list"};
    }

}
