package de.lorrirex.poker.cardsystem.evaluating.manager;

import java.util.Arrays;

/**
 * Produces the hands made of cards of equal rank: high card, pair, two pair, three of a kind,
 * full house and four of a kind. The hand is found when the cards hold a group of
 * {@code primaryCount} cards of one rank and, if {@code secondaryCount} is not 0, a group of
 * {@code secondaryCount} cards of another rank; the highest such groups are taken and the highest
 * remaining cards fill the hand as kickers.
 */
public class SameRankProducer implements PokerHandResultProducer {

    private final PokerHandType type;
    private final int primaryCount;
    private final int secondaryCount;

    /**
     * e.g. {@code new SameRankProducer(PokerHandType.FULL_HOUSE, 3, 2)}.
     */
    public SameRankProducer(PokerHandType type, int primaryCount, int secondaryCount) {
        this.type = type;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
    }

    @Override
    public PokerHandResult resultFor(PokerHandAnalyze set) {
        // A copy, since the groups taken are removed from the counts.
        int[] counts = Arrays.copyOf(set.getRanks(), set.getRanks().length);

        int primary = take(counts, primaryCount);
        int secondary = secondaryCount == 0 ? 0 : take(counts, secondaryCount);
        if (primary == 0 || (secondaryCount != 0 && secondary == 0))
            return null;

        return new PokerHandResult(type, primary, secondary,
                highestRanks(counts, HAND_SIZE - primaryCount - secondaryCount));
    }

    /**
     * Removes {@code count} cards of the highest rank that has at least that many and returns the
     * rank, or 0 if there is no such rank.
     */
    private static int take(int[] counts, int count) {
        // Index 0 is the low ace; aces are counted at index 13 (rank 14).
        for (int i = counts.length - 1; i > 0; i--) {
            if (counts[i] >= count) {
                counts[i] -= count;
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns the ranks of up to {@code max} of the highest cards in the rank counts of a
     * PokerHandAnalyze, highest first, the ace as 14.
     */
    static int[] highestRanks(int[] counts, int max) {
        int[] ranks = new int[max];
        int n = 0;
        for (int i = counts.length - 1; i > 0; i--) {
            for (int c = 0; c < counts[i] && n < max; c++) {
                ranks[n++] = i + 1;
            }
        }
        return Arrays.copyOf(ranks, n);
    }
}
