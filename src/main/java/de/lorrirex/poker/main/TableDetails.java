package de.lorrirex.poker.main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Per-table settings and money of the running hand.
 */
public class TableDetails {

    static Poker pl = Poker.getInstance();

    public static HashMap<String, Boolean> isPrivate = new HashMap<>();
    public static HashMap<String, Double> bigBlind = new HashMap<>();
    public static HashMap<String, Double> smallBlind = new HashMap<>();
    /**
     * The pot of the hand.
     */
    public static HashMap<String, Double> BIG_POT = new HashMap<>();
    /**
     * What each player must have put in this hand to stay in.
     */
    public static HashMap<String, Double> singlePot = new HashMap<>();
    /**
     * What a player has put in this hand.
     */
    public static HashMap<Player, Double> einsatz = new HashMap<>();
    /**
     * The amount the bet menu shows and raises to.
     */
    public static HashMap<Player, Double> erhöhen = new HashMap<>();

    public static void addPlayer(Player p, String table) {
        pl.roundPlayers(table).add(p);
    }

    public static void removePlayer(HashMap<String, ArrayList<Player>> map, Player p, String table) {
        pl.roundPlayers(map, table).remove(p);
    }
}
