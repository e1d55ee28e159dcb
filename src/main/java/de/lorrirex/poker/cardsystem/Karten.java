/*
 * Defines the 52 playing cards as constants, thirteen ranks for each of four suits. Each constant
 * carries a display name, a rank value from 2 to 14 with the ace high, a Suite, a colored suit
 * label, a ChatColor and a durability from 1 to 4 that is fixed per suit. DeckManager draws
 * constants at random from values() and uses the rank and durability to build the card item.
 * findWinner turns each card into a ClassicCard through getSuite and getWert for hand evaluation.
 */
package de.lorrirex.poker.cardsystem;

import de.lorrirex.poker.cardsystem.evaluating.Suite;

import org.bukkit.ChatColor;

/**
 * Constructor arguments are, in order: shown rank name, rank value, suit, suit label, color and
 * item durability.
 */
public enum Karten {


/*
KREUZ
 */


    KREUZ_ZWEI("2", 2, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_DREI("3", 3, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_VIER("4", 4, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_FÜNF("5", 5, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_SECHS("6", 6, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_SIEBEN("7", 7, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_ACHT("8", 8, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_NEUN("9", 9, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_ZEHN("10", 10, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_BUBE("§7Jack", 11, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_DAME("§4Queen", 12, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    KREUZ_KÖNIG("King", 13, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),
    /**
     * The ace has rank value 14 and only that value, so it ranks above the king; as a stack size
     * it yields 14 items.
     */
    KREUZ_ASS("Ace", 14, Suite.KREUZ, "§7Club", ChatColor.GRAY, 1),

/*
PIEK
 */

    PIEK_ZWEI("2", 2, Suite.PIEK, "§7Spade", ChatColor.GRAY, 2),
    PIEK_DREI("3", 3, Suite.PIEK, "§7Spade", ChatColor.GRAY, 2),
    PIEK_VIER("4", 4, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_FÜNF("5", 5, Suite.PIEK, "§7Spade", ChatColor.GRAY, 2),
    PIEK_SECHS("6", 6, Suite.PIEK, "§7Spade", ChatColor.GRAY, 2),
    PIEK_SIEBEN("7", 7, Suite.PIEK, "§7Spade", ChatColor.GRAY, 2),
    PIEK_ACHT("8", 8, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_NEUN("9", 9, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_ZEHN("10", 10, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_BUBE("§7Jack", 11, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_DAME("§4Queen", 12, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_KÖNIG("King", 13, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),
    PIEK_ASS("Ace", 14, Suite.PIEK, "§7Spade",  ChatColor.GRAY, 2),

/*
HERZ
 */

    HERZ_ZWEI("2", 2, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_DREI("3", 3, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_VIER("4", 4, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_FÜNF("5", 5, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_SECHS("6", 6, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_SIEBEN("7", 7, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_ACHT("8", 8, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_NEUN("9", 9, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_ZEHN("10", 10, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_BUBE("§7Jack", 11, Suite.HERZ, "§4Heart", ChatColor.RED, 3),
    HERZ_DAME("§4Queen", 12, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_KÖNIG("King", 13, Suite.HERZ, "§4Heart",  ChatColor.RED, 3),
    HERZ_ASS("Ace", 14, Suite.HERZ, "§4Heart", ChatColor.RED, 3),

/*
KARO
 */


    KARO_ZWEI("2", 2, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_DREI("3", 3, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_VIER("4", 4, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_FÜNF("5", 5, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_SECHS("6", 6, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_SIEBEN("7", 7, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_ACHT("8", 8, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_NEUN("9", 9, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_ZEHN("10", 10, Suite.KARO, "§4Diamond", ChatColor.YELLOW, 4),
    KARO_BUBE("§7Jack", 11, Suite.KARO, "§4Diamond",  ChatColor.YELLOW, 4),
    KARO_DAME("§4Queen", 12, Suite.KARO, "§4Diamond",  ChatColor.YELLOW, 4),
    KARO_KÖNIG("King", 13, Suite.KARO, "§4Diamond",  ChatColor.YELLOW, 4),
    KARO_ASS("Ace", 14, Suite.KARO, "§4Diamond",  ChatColor.YELLOW, 4),

    /**
     * The lone semicolon ends the constant list before the fields.
     */
    ;


    private String name;

    /**
     * Rank value from 2 to 14, used both for hand evaluation and as the item stack size.
     */
    private int wert;
    private Suite suite;
    private String farbe;
    private ChatColor chatColor;

    /**
     * Per-suit index: clubs 1, spades 2, hearts 3, diamonds 4.
     */
    private int durability;

    Karten(String name, int wert, Suite suite, String farbe, ChatColor chatColor, int durability) {
        this.chatColor = chatColor;
        this.wert = wert;
        this.suite = suite;
        this.farbe = farbe;
        this.name = name;
        this.durability = durability;
    }


    /**
     * Narrowed to short for item creation; the values 1 to 4 fit without loss.
     */
    public short getDurability() {
        return (short) durability;
    }

    public Suite getSuite() {
        return suite;
    }

    public int getWert() {
        return wert;
    }

    /**
     * Joins color, suit label, a space, color again and rank name; HERZ_DAME gives ChatColor.RED +
     * "§4Heart" + " " + ChatColor.RED + "§4Queen".
     */
    public String getKartenName()
    {
        return chatColor + farbe + " " + chatColor + name;
    }
}
