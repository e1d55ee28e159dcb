/*
 * Builds and opens the 45-slot deployment inventory for one player at a table. It first ensures
 * the player's pending amount in TableDetails.erhöhen exists and is at least the table's single
 * pot, seeding it from the big blind. It then draws plus buttons in slots 2 to 6, info items,
 * action buttons in 21 to 24 tagged with ItemValueList durabilities, and minus buttons in 38 to
 * 42. EinsatzClickHandler recognises the menu by its title and maps slots to steps, so slot
 * positions and the title must stay in step with that handler.
 */
package de.lorrirex.poker.main.gui.einsatz;

import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.main.gui.ItemValueList;
import de.lorrirex.poker.utils.PoolinMoneyManager;
import de.lorrirex.poker.utils.handler.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryEinsatz {

    static Poker pl = Poker.getInstance();


    /**
     * EinsatzClickHandler compares inventory titles against this exact string, so changing it
     * changes which inventory the handler reacts to.
     */
    public static String smallDeploy = "§3Poker §6> §6Deployment";
    static String plus = "§aPLUS";
    static String minus = "§cMINUS";
    static String raise = "§6RAISE";
    /**
     * The [DEPLOYMENT] placeholder is replaced with the table's single pot when the check button
     * is built.
     */
    static String check = "§6CHECK - [DEPLOYMENT]";
    static String allin = "§6ALL IN";
    static String fold = "§5FOLD";


    public static void openEinsatzInv(Player p, String table) {
        // 45 slots make five rows of nine, and the minus buttons in 38 to 42 sit in the last row.
        Inventory inv = Bukkit.createInventory(null, 45, smallDeploy);

        // erhöhen Feld einrichtn

        if (!TableDetails.erhöhen.containsKey(p)) {
            // Seeding takes the larger of big blind and single pot. With a big blind of 20 and a
            // single pot of 50, the amount starts at 50.
            TableDetails.erhöhen.put(p, TableDetails.bigBlind.get(table));

            if (TableDetails.singlePot.get(table) > TableDetails.bigBlind.get(table)) {

                TableDetails.erhöhen.put(p, TableDetails.singlePot.get(table));

            }

        } else {

            // An existing amount is only ever raised to the single pot, never lowered here.
            if (TableDetails.singlePot.get(table) > TableDetails.erhöhen.get(p)) {

                TableDetails.erhöhen.put(p, TableDetails.singlePot.get(table));

            }
        }


        // Concatenating a double always prints a decimal point, so the lore shows 50 as "50.0".
        double erhöhen = TableDetails.erhöhen.get(p);

        // ++

        inv.setItem(2, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plus).setLore("10k", " ", "§6" + erhöhen).build());
        // The step label in the lore is display only; the real step comes from the slot number in
        // the click handler.
        inv.setItem(3, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plus).setLore("1000", " ", "§6" + erhöhen).build());
        inv.setItem(4, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plus).setLore("100", " ", "§6" + erhöhen).build());
        inv.setItem(5, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plus).setLore("10", " ", "§6" + erhöhen).build());
        inv.setItem(6, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.ADD).setDisplayName(plus).setLore("1", " ", "§6" + erhöhen).build());

        // Informationen
        inv.setItem(18, new ItemBuilder(Material.GOLD_BLOCK).setDisplayName("§6§lBIG POT").setLore(TableDetails.BIG_POT.get(table) + "").build());
        // This lore shows the table's single pot as a number, followed by a line of explanation.
        inv.setItem(19, new ItemBuilder(Material.BIRCH_SLAB).setDisplayName("§b§lSINGLE POT").setLore(TableDetails.singlePot.get(table) + "", "This is the minimum amount you have to pay in this round.").build());
        inv.setItem(0, new ItemBuilder(Material.DIAMOND).setDisplayName("§3Your money").setLore(PoolinMoneyManager.getPoolInMoney(p) + "").build());

        // Bewegungen (Haupt Items)
        inv.setItem(21, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.raise).setDisplayName(raise).setLore("raise on: " + erhöhen, "removed money: " + (erhöhen - TableDetails.einsatz.get(p))).build());
        // Removed money is the single pot minus what the player has already put in. For example,
        // 50 minus 20 shows 30.
        inv.setItem(22, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.CHECK).setDisplayName(check.replace("[DEPLOYMENT]", "" + TableDetails.singlePot.get(table))).setLore("Removed money: " + (TableDetails.singlePot.get(table) - TableDetails.einsatz.get(p))).build());
        inv.setItem(23, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.allIn).setDisplayName(allin).setLore(PoolinMoneyManager.getPoolInMoney(p) + "").build());
        inv.setItem(24, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.fold).setDisplayName(fold).build());

        // --
        inv.setItem(38, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minus).setLore("10k", " ", "§6" + erhöhen).build());
        inv.setItem(39, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minus).setLore("1000", " ", "§6" + erhöhen).build());
        inv.setItem(40, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minus).setLore("100", " ", "§6" + erhöhen).build());
        inv.setItem(41, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minus).setLore("10", " ", "§6" + erhöhen).build());
        inv.setItem(42, new ItemBuilder(Material.WOODEN_HOE, ItemValueList.REMOVE).setDisplayName(minus).setLore("1", " ", "§6" + erhöhen).build());

        // The click handler calls this again after each click, so the newly built inventory
        // replaces the one shown.
        p.openInventory(inv);


    }


}
