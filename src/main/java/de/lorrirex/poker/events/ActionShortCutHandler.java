/*
 * Turns right-clicks with the hotbar items of a poker table into game actions for the player
 * holding them. A stick checks and a sign folds when Blind.anDerReihe names this player for the
 * table. Out of turn, the same click instead toggles a queued check or fold in the shared
 * preAction map. A clock opens the bet menu only on the player's turn, and a blaze rod opens the
 * deck view at any time.
 */
package de.lorrirex.poker.events;

import de.lorrirex.poker.main.ActionsEinsatz;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.gui.einsatz.InventoryEinsatz;
import de.lorrirex.poker.main.gui.playerDeck.DeckInventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ActionShortCutHandler implements Listener {

    Poker pl;

    public enum PreActions {
        CHECK, FOLD
    }

    public ActionShortCutHandler(Poker pl) {
        this.pl = pl;
    }

    /**
     * Queued action per player, shared by all instances; a player has at most one entry, so
     * queueing a check replaces a queued fold and the reverse.
     */
    public static HashMap<Player, PreActions> preAction = new HashMap<>();

    @EventHandler
    public void onLena(PlayerInteractEvent e) {
        // Players not seated at any table are ignored, and so is a click with an empty hand.
        if(pl.getTable(e.getPlayer()) == null) return;
        ItemStack click = e.getItem();
        if (click == null) return;
        Player p = e.getPlayer();
        String table = pl.getTable(p);


        if (click.getType().equals(Material.STICK)) {
            if (Blind.anDerReihe.containsKey(table) && Blind.anDerReihe.get(table) != null && Blind.anDerReihe.get(table).equals(p)) {
                ActionsEinsatz.check(p, table);
            } else {
                // Clicking the same item twice out of turn clears the queued action; a single
                // click sets it.
                if (preAction.containsKey(p) && preAction.get(p).equals(PreActions.CHECK)) {
                    preAction.remove(p);
                    p.sendMessage("§7You removed your preaction.");
                } else {
                    preAction.put(p, PreActions.CHECK);
                    p.sendMessage("§7You will check.");
                }
            }
        } else if (click.getType().equals(Material.SIGN)) {
            if (Blind.anDerReihe.containsKey(table) && Blind.anDerReihe.get(table) != null && Blind.anDerReihe.get(table).equals(p)) {
                ActionsEinsatz.fold(p, table);
            } else {
                if (preAction.containsKey(p) && preAction.get(p).equals(PreActions.FOLD)) {
                    preAction.remove(p);
                    p.sendMessage("§7You removed your preaction.");
                } else {
                    preAction.put(p, PreActions.FOLD);
                    p.sendMessage("§7You will fold.");
                }
            }
        } else if (click.getType().equals(Material.CLOCK)) {
            // einsatz
            if (Blind.anDerReihe.get(table) != null && Blind.anDerReihe.get(table).equals(p)) {
                InventoryEinsatz.openEinsatzInv(p, table);
            }
        } else if (click.getType().equals(Material.BLAZE_ROD)) {
            // open deck
            DeckInventory.openInventory(p, table);
        }
    }

}
