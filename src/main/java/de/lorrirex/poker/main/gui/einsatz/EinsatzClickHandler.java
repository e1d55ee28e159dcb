/*
 * Handles clicks in the deployment inventory and lets only the player whose turn it is at their
 * table act. A click on a plus or minus slot changes the player's pending amount in
 * TableDetails.erhöhen. That amount is then clamped between the table's big blind and the player's
 * pool money. InventoryEinsatz.openEinsatzInv redraws the menu, and if the clicked item's
 * durability tags an action, the menu closes and the matching ActionsEinsatz call runs. The
 * erhöhen entry is expected to exist already, because openEinsatzInv seeds it when the menu first
 * opens.
 */
package de.lorrirex.poker.main.gui.einsatz;

import de.lorrirex.poker.main.ActionsEinsatz;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.main.gui.ItemValueList;
import de.lorrirex.poker.utils.PoolinMoneyManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EinsatzClickHandler implements Listener {

    Poker pl;

    public EinsatzClickHandler(Poker pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {


        if (!e.getInventory().getTitle().equals(InventoryEinsatz.smallDeploy)) return;
        // Slot equals raw slot only for clicks in the top inventory, so clicks in the player's own
        // inventory are ignored.
        if (e.getSlot() != e.getRawSlot()) return;
        if (e.getCurrentItem() == null) return;

        // The click is cancelled before the turn checks, so players who may not act still cannot
        // take items out.
        e.setCancelled(true);

        Player p = (Player) e.getWhoClicked();

        // A null table means the player is not seated, and nothing happens.
        if (pl.getTable(p) == null) return;

        String table = pl.getTable(p);

        if (!Blind.anDerReihe.containsKey(table)) return;

        if (Blind.anDerReihe.get(table) == null) return;

        if (!Blind.anDerReihe.get(table).equals(p)) return;

        // The top row, slots 2 to 6, adds 10000, 1000, 100, 10 and 1. The bottom row, slots 38 to
        // 42, subtracts the same steps. Any other slot leaves the amount unchanged, which includes
        // the action buttons.
        switch (e.getSlot()) {

            case 39:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) - 1000);

                break;

            case 40:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) - 100);
                break;
            case 41:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) - 10);

                break;

            case 42:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) - 1);

                break;

            case 38:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) - 10000);

                break;
            // ++
            case 2:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) + 10000);

                break;
            case 3:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) + 1000);

                break;
            case 4:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) + 100);

                break;
            case 5:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) + 10);

                break;
            case 6:

                TableDetails.erhöhen.put(p, TableDetails.erhöhen.get(p) + 1);

                break;


        }

        // The cap at pool money runs first and the floor at the big blind runs last, so the floor
        // wins. For example, an amount of 100 minus 10000 gives -9900, which is then raised to a
        // big blind of 20.
        if (TableDetails.erhöhen.get(p) > PoolinMoneyManager.getPoolInMoney(p))
            TableDetails.erhöhen.put(p, PoolinMoneyManager.getPoolInMoney(p));

        if (TableDetails.erhöhen.get(p) < TableDetails.bigBlind.get(table))
            TableDetails.erhöhen.put(p, TableDetails.bigBlind.get(table));

        // The menu is redrawn on every click, including action clicks. openEinsatzInv may also
        // lift the amount up to the single pot.
        InventoryEinsatz.openEinsatzInv(p, table);


        if (e.getCurrentItem().getDurability() == ItemValueList.raise || e.getCurrentItem().getDurability() == ItemValueList.CHECK
                || e.getCurrentItem().getDurability() == ItemValueList.allIn || e.getCurrentItem().getDurability() == ItemValueList.fold) {

            p.closeInventory();

        }

        // Each action runs only after the inventory has been closed above.
        if (e.getCurrentItem().getDurability() == ItemValueList.raise) {

            ActionsEinsatz.raise(p, table);

        } else if (e.getCurrentItem().getDurability() == ItemValueList.CHECK) {

            ActionsEinsatz.check(p, table);

        } else if (e.getCurrentItem().getDurability() == ItemValueList.allIn) {

            ActionsEinsatz.allIN(p, table);

        } else if (e.getCurrentItem().getDurability() == ItemValueList.fold) {

            ActionsEinsatz.fold(p, table);

        }


    }

}
