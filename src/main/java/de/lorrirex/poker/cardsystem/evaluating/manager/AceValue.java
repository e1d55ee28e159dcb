package de.lorrirex.poker.cardsystem.evaluating.manager;

import java.util.Arrays;

/**
 * The value of the ace, either LOW (1) or HIGH (14), together with the
 * min and max ranks that result from it.
 */
public enum AceValue {

    /**
     * LOW gives ranks 1..13 (min 1, max 13); HIGH gives ranks 2..14 (min 2, max 14).
     */
    LOW(1), HIGH(14);

    private final int aceValue;
    private final int minRank;
    private final int maxRank;

    /**
     * The rank array is a collection of the 13 ranks (Int values) starting at minRank.
     */
    private final int[] ranks;

    AceValue(int aceValue) {
        this.aceValue = aceValue;
        minRank = Math.min(2, this.getAceValue());
        maxRank = Math.max(13, this.getAceValue());

        // Always 13 consecutive ranks starting at minRank.
        ranks = new int[13];
        for (int i = 0; i < ranks.length; i++) {
            ranks[i] = minRank + i;
        }
    }

    public int getMaxRank() {
        return maxRank;
    }
    
    public int getMinRank() {
        return minRank;
    }

    public int getAceValue() {
        return aceValue;
    }

    public int[] getRanks() {
        // Returns a copy so callers cannot alter the array shared by the enum constant.
        return Arrays.copyOf(ranks, ranks.length);
    }
}
