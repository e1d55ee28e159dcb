package de.lorrirex.poker.cardsystem.evaluating.manager;

import java.util.Arrays;
import java.util.List;

/**
 * The value of a poker hand: its type, a primary and a secondary rank and the kickers.
 * <p>
 * Results are ordered as poker ranks hands: by type first, then the primary rank, the secondary
 * rank and the kickers, highest first. Two results are equal exactly when the hands tie.
 * An ace counts 14, except as the top of the ace-low straight (primary 5).
 */
public class PokerHandResult implements Comparable<PokerHandResult> {

    private final PokerHandType type;
    private final int primaryRank;
    private final int secondaryRank;
    private final int[] kickers;

    /**
     * @param type          the type of the hand.
     * @param primaryRank   the rank deciding first within the type, e.g. the three of a full house.
     * @param secondaryRank the rank deciding second, e.g. the pair of a full house, or 0.
     * @param kickers       the ranks of the remaining cards, highest first.
     */
    public PokerHandResult(PokerHandType type, int primaryRank, int secondaryRank, int... kickers) {
        this.type = type;
        this.primaryRank = primaryRank;
        this.secondaryRank = secondaryRank;
        this.kickers = Arrays.copyOf(kickers, kickers.length);
    }

    /**
     * Returns the best result of the list, or null if the list is empty (there is no winner).
     * Null entries are skipped.
     */
    public static PokerHandResult returnBest(List<PokerHandResult> results) {
        PokerHandResult best = null;
        for (PokerHandResult result : results) {
            if (result != null && (best == null || result.compareTo(best) > 0))
                best = result;
        }
        return best;
    }

    @Override
    public int compareTo(PokerHandResult other) {
        int diff = type.compareTo(other.type);
        if (diff == 0)
            diff = Integer.compare(primaryRank, other.primaryRank);
        if (diff == 0)
            diff = Integer.compare(secondaryRank, other.secondaryRank);
        for (int i = 0; diff == 0 && i < Math.min(kickers.length, other.kickers.length); i++) {
            diff = Integer.compare(kickers[i], other.kickers[i]);
        }
        // Only hands of different card counts can differ here; the one with more kickers wins.
        return diff != 0 ? diff : Integer.compare(kickers.length, other.kickers.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PokerHandResult && compareTo((PokerHandResult) o) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * type.ordinal() + primaryRank) + secondaryRank) + Arrays.hashCode(kickers);
    }

    /**
     * Returns {@code TYPE;primary;secondary;kickers}, e.g. {@code PAIR;12;0;14,9,5}. The kickers
     * are separated by commas, or {@code -} if there are none.
     */
    @Override
    public String toString() {
        StringBuilder kickerText = new StringBuilder();
        for (int kicker : kickers) {
            kickerText.append(kickerText.length() == 0 ? "" : ",").append(kicker);
        }
        return type.name() + ";" + primaryRank + ";" + secondaryRank + ";"
                + (kickers.length == 0 ? "-" : kickerText.toString());
    }
}
