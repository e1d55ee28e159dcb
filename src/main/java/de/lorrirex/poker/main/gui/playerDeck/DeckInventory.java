/*
 * Opens a 27-slot inventory, titled with the viewer's name, holding one player head per player
 * still in the round at the table. Each head's lore lists the player's showdown result, their two
 * hole cards, and the table cards joined by commas. When fewer than two players remain in the
 * round, the hole cards are replaced by a hidden notice.
 */
package de.lorrirex.poker.main.gui.playerDeck;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.cardsystem.Karten;
import de.lorrirex.poker.gamestates.game.ShowDown;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class DeckInventory {

    /**
     * The [PLAYER] placeholder is replaced with the viewing player's name.
     */
    static String invname = "§3Poker §6> §bDeck inventory - §l[PLAYER]";

    static Poker pl = Poker.getInstance();

    public static void openInventory(Player p, String table) {

        Inventory inv = Bukkit.createInventory(null, 27, invname.replace("[PLAYER]", p.getName()));

        // Heads are placed with addItem, so they fill slots in the order roundPlayers returns.
        for (Player ingame : pl.roundPlayers(Blind.inRound, table)) {


            ItemStack head = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta meta = (SkullMeta) head.getItemMeta();

            meta.setOwningPlayer(ingame);
            meta.setDisplayName(ingame.getName());

            // A hand that ended before the deal has no hole cards.
            String holeCards = !DeckManager.playerCards.containsKey(ingame) ? "" : DeckManager.playerCards.get(ingame).get(0).getKartenName() + " \n " + DeckManager.playerCards.get(ingame).get(1).getKartenName();

            // The round size is recomputed for every head. With one player or none left, every
            // head hides its cards.
            if (pl.roundPlayers(Blind.inRound, table).size() < 2) {

                holeCards = "§7cards are hidden.";

            }

            String cards = "";

            // With no table cards, the cards line stays empty. With three cards it reads
            // "Tablecards: " followed by the three names separated by ", ".
            if (DeckManager.tableCards.containsKey(table) && DeckManager.tableCards.get(table).size() > 0) {

                ArrayList<Karten> tableCards = DeckManager.tableCards.get(table);

                for (int i = 0; i < tableCards.size(); i++) {

                    if (cards.equals("")) {

                        cards = tableCards.get(i).getKartenName();

                    } else {

                        cards = cards + ", " + tableCards.get(i).getKartenName();

                    }

                }

                cards = "Tablecards: " + cards;

            }

            // The showdown result is looked up per player and shown as the first lore line.
            String result = "§4" + ShowDown.playerResult.get(ingame);

            meta.setLore(Arrays.asList(result, "", holeCards, "", cards));

            head.setItemMeta(meta);

            inv.addItem(head);

        }

        p.openInventory(inv);

    }


}
