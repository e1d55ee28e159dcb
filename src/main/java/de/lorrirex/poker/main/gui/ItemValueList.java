/*
 * Short codes stamped into GUI item durability so click handlers can tell which action or suit an
 * item stands for.
 */
package de.lorrirex.poker.main.gui;

public class ItemValueList {

    public static short ADD = 1;
    public static short REMOVE = 2;
    public static short ACCEPT = 3;
    /**
     * Shares the value 3 with ACCEPT, so a check on CHECK also matches ACCEPT-tagged items.
     */
    public static short CHECK = 3;
    public static short allIn = 4;
    public static short fold = 5;
    public static short raise = 6;

    public static short club = 7;
    public static short spade = 8;
    public static short heart = 9;
    public static short diamond = 10;

}
