/*
 * Deals playing cards per table, so that no card appears twice in a hand, and shows each card to
 * players as an inventory item and a chat line. The per-table lists start empty in loadKarten,
 * which must run for a table before any dealing method, because those methods call get(table).add
 * with no null check. everyCard collects every card dealt at a table and is the list each draw is
 * checked against. tableCards keeps only the board cards in deal order. Cards appear as STONE_HOE
 * items whose durability is the suit index and whose stack size is the rank value, placed in fixed
 * inventory slots.
 */
package de.lorrirex.poker.cardsystem;

import de.lorrirex.poker.gamestates.game.RiverCard;
import de.lorrirex.poker.gamestates.game.TurnCard;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.handler.ItemBuilder;
import de.lorrirex.poker.utils.handler.PacketManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * This Class handles the cards for every table.
 * It draws random cards that were not dealt yet and hands them out.
 */
public class DeckManager {
    /**
     * Plugin instance, used for the config flag, the per-table round player lists and the current
     * game state lookups.
     */
    static Poker pl = Poker.getInstance();
    /*
    Contains a Table and the cards
     */
    public static HashMap<String, ArrayList<Karten>> everyCard = new HashMap<>();

    /**
     * Hole cards keyed by player rather than by table, in deal order, so index 0 is the first
     * card; findWinner reads exactly indexes 0 and 1.
     */
    public static HashMap<Player, ArrayList<Karten>> playerCards = new HashMap<>();
    /**
     * Board cards per table in deal order: indexes 0 to 2 are the flop, 3 the turn and 4 the
     * river; findWinner maps them by these positions.
     */
    public static HashMap<String, ArrayList<Karten>> tableCards = new HashMap<>();


    /**
     * Starts a fresh hand for a table by replacing both of its lists with empty ones; playerCards
     * is not touched here.
     */
    public static void loadKarten(String table)
    {
        everyCard.put(table, new ArrayList<Karten>());
        tableCards.put(table, new ArrayList<Karten>());

    }

    /**
     * Deals two hole cards to one player, replacing any earlier list for that player, then shows
     * them in chat and in inventory slots 21 and 22.
     */
    public static void giveHoleCards(Player player, String table)
    {
        playerCards.put(player, new ArrayList<>());
        for (int i = 0; i < 2; i++)
        {
            Random rdm = new SecureRandom();
            Karten card;
                // Rejection sampling: pick any of the 52 constants uniformly and draw again while
                // the table has already dealt it, so the loop needs at least one undealt card to
                // end.
                do {
                    card = Karten.values()[rdm.nextInt(Karten.values().length)];
                } while (everyCard.get(table).contains(card));

            playerCards.get(player).add(card);
            // Adding the card to everyCard makes every later draw at this table skip it, whether
            // for another player or for the board.
            everyCard.get(table).add(card);


            // With console-cheat-messages set in the config, the console sees each hole card as it
            // is dealt.
            if (pl.getConfig().getBoolean("console-cheat-messages")) {
                Bukkit.getConsoleSender().sendMessage("§3Poker §6> " + player.getName() + "§b's holecard: " + " " + card.getKartenName());
            }

            if (i == 0)
            {
                player.sendMessage("------------");
                // The item encodes the card: for HERZ_DAME it is a stack of 12 hoes built with
                // durability 3, named after the card.
                ItemStack hand = new ItemBuilder(Material.STONE_HOE, card.getDurability())
                        .setAmount(card.getWert())
                        .setDisplayName(card.getKartenName())
                        .setLore("§7Your §b[NUMBER] §7holecard is a [CARD]"
                                .replace("[NUMBER]", "1.")
                                .replace("[CARD]", card.getKartenName())).build();
                // Slot 21 holds the first hole card; the second goes to slot 22 below.
                player.getInventory().setItem(21, hand);
                player.sendMessage("§7Your §b[NUMBER] §7holecard is a [CARD]"
                        .replace("[NUMBER]", "1.")
                        .replace("[CARD]", card.getKartenName()));
            }
            else {
                if (i == 1)
                {
                    ItemStack hand = new ItemBuilder(Material.STONE_HOE, card.getDurability())
                            .setAmount(card.getWert())
                            .setDisplayName(card.getKartenName())
                            .setLore("§7Your §b[NUMBER] §7holecard is a [CARD]"
                                    .replace("[NUMBER]", "2.")
                                    .replace("[CARD]", card.getKartenName()))
                            .build();

                    player.getInventory().setItem(22, hand);
                    player.sendMessage("§7Your §b[NUMBER] §7holecard is a [CARD]"
                            .replace("[NUMBER]", "2.")
                            .replace("[CARD]", card.getKartenName()));
                    // The closing separator comes after the second card, pairing with the one sent
                    // before the first.
                    player.sendMessage("------------");
                }
            }


        }
    }


    /**
     * Names of the board cards dealt last, written by the dealing methods and reused to build the
     * title text; they are static, one set for the whole class.
     */
    static String flop1 = "";
    static String flop2 = "";
    static String flop3 = "";
    static String turnC = "";
    static String riverC = "";

    /**
     * Deals three flop cards to the table, appending each to everyCard and tableCards so they land
     * at indexes 0 to 2 of the board list.
     */
    public static void giveFlopCards(String table)
    {
        for (int i = 0; i < 3; i++)
        {
            Random rdm = new SecureRandom();
            Karten card;
            do {
                card = Karten.values()[rdm.nextInt(Karten.values().length)];
            } while (everyCard.get(table).contains(card));

            everyCard.get(table).add(card);
            tableCards.get(table).add(card);

            if (pl.getConfig().getBoolean("console-cheat-messages")) {
                Bukkit.getConsoleSender().sendMessage("§7The [NUMBER] flopcard is a [CARD]".replace("[NUMBER]", (i + 1) + ".")
                        .replace("[CARD]", card.getKartenName())
                        .replace("&", "§"));
            }

            if (i == 0)
            {
                ItemStack hand1 = new ItemBuilder(Material.STONE_HOE, card.getDurability())
                        .setAmount(card.getWert())
                        .setDisplayName(card.getKartenName())
                        .setLore("§7Flopcard")
                        .build();


                // The table-wide separator goes out once before the first flop card and again
                // after the third.
                Msg.sendAllChat("------------", table);

                for (Player ingame : pl.roundPlayers(table))
                {
                    // Here i is 0, so the first flop card goes to slot 0; the board fills slots 0
                    // to 2 for the flop, 3 for the turn and 4 for the river.
                    ingame.getInventory().setItem(i, hand1);
                    ingame.sendMessage("§7The [NUMBER] flopcard is a [CARD]".replace("[NUMBER]", "1.")
                            .replace("[CARD]", card.getKartenName())
                            .replace("&", "§"));
                }
                // Kept for the title below and for the titles sent with the turn and river.
                flop1 = card.getKartenName();
            }
            else
            {
                if (i == 1)
                {
                    ItemStack hand1 = new ItemBuilder(Material.STONE_HOE, card.getDurability())
                            .setAmount(card.getWert())
                            .setDisplayName(card.getKartenName())
                            .setLore("§7Flopcard")
                            .build();

                    for (Player ingame : pl.roundPlayers(table))
                    {

                        ingame.getInventory().setItem(1, hand1);
                        ingame.sendMessage("§7The [NUMBER] flopcard is a [CARD]".replace("[NUMBER]", "2.")
                                .replace("[CARD]", card.getKartenName())
                                .replace("&", "§"));

                    }
                    flop2 = card.getKartenName();
                }
                else
                {
                    if (i == 2)
                    {
                        ItemStack hand1 = new ItemBuilder(Material.STONE_HOE, card.getDurability())
                                .setAmount(card.getWert())
                                .setDisplayName(card.getKartenName())
                                .setLore("§7Flopcard")
                                .build();
                        for (Player ingame : pl.roundPlayers(table))
                        {

                            ingame.getInventory().setItem(2, hand1);
                            ingame.sendMessage("§7The [NUMBER] flopcard is a [CARD]".replace("[NUMBER]", "3.")
                                    .replace("[CARD]", card.getKartenName())
                                    .replace("&", "§"));


                        }
                        Msg.sendAllChat("------------", table);
                        flop3 = card.getKartenName();
                    }
                }
            }
        }


        // After all three cards are dealt, each round player gets a title with an empty main line
        // and the three flop names as the subtitle.
        for (Player ingame : pl.roundPlayers(table))
        {
            PacketManager.sendTitle(ingame, "", flop1 + "§b, " + flop2 + "§b, " + flop3);

        }





    }

    /**
     * Deals a single board card; the table's current game state decides whether it is shown as the
     * turn or the river.
     */
    public static void giveOneMoreCard(String table)
    {
        Random rdm = new SecureRandom();
        Karten card;
        do {
            card = Karten.values()[rdm.nextInt(Karten.values().length)];
        } while (everyCard.get(table).contains(card));

        // The card is recorded in both lists before the state is checked, so it is dealt even if
        // the state is neither turn nor river.
        everyCard.get(table).add(card);
        tableCards.get(table).add(card);
        if (pl.getConfig().getBoolean("console-cheat-messages"))
        {
            if (pl.getGameStateManager().getCurrentGameState(table) instanceof TurnCard)
            {
                Bukkit.getConsoleSender().sendMessage("§7The turncard is a [CARD]".replace("[CARD]", card.getKartenName()).replace("&", "§"));
            }
            else if (pl.getGameStateManager().getCurrentGameState(table) instanceof RiverCard)
            {
                Bukkit.getConsoleSender().sendMessage("§7The rivercard is a [CARD]".replace("[CARD]", card.getKartenName()).replace("&", "§"));
            }
        }

        // Unlike the flop items, this item gets no lore.
        ItemStack hand = new ItemBuilder(Material.STONE_HOE, card.getDurability())
                .setAmount(card.getWert())
                .setDisplayName(card.getKartenName())
                .build();


        // In the TurnCard state the card goes to slot 3 and its name becomes the title, with the
        // flop as the subtitle.
        if (pl.getGameStateManager().getCurrentGameState(table) instanceof TurnCard)
        {
            for (Player ingame : pl.roundPlayers(table))
            {

                ingame.getInventory().setItem(3, hand);
                ingame.sendMessage("§7The turncard is a [CARD]".replace("[CARD]", card.getKartenName()).replace("&", "§"));
                // turnC is saved here so the river title can show it next to the river card.
                turnC = card.getKartenName();
                PacketManager.sendTitle(ingame, turnC, flop1 + "§b, " + flop2 + "§b, " + flop3);
            }
        }
        else if (pl.getGameStateManager().getCurrentGameState(table) instanceof RiverCard)
        {
            // In the RiverCard state the card goes to slot 4 and the title lists the saved turn
            // name followed by the river name.
            for (Player ingame : pl.roundPlayers(table))
            {
                ingame.getInventory().setItem(4, hand);
                ingame.sendMessage("§7The rivercard is a [CARD]".replace("[CARD]", card.getKartenName()).replace("&", "§"));
                riverC = card.getKartenName();

                PacketManager.sendTitle(ingame, turnC + "§b, " + riverC, flop1 + "§b, " + flop2 + "§b, " + flop3);
            }
        }





    }



}
