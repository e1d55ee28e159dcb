package de.lorrirex.poker.cardsystem.evaluating.manager;

import de.lorrirex.poker.cardsystem.evaluating.Suite;

/**
 * Produces a straight, a straight flush or a royal flush: five cards of consecutive ranks, for
 * the flushes all of one suit. The ace counts high and low, so A-2-3-4-5 is a straight with the
 * top card 5 and a royal flush is a straight flush up to the ace. The primary rank is the top card.
 */
public class StraightProducer implements PokerHandResultProducer {

    private final PokerHandType type;

    /**
     * @param type STRAIGHT, STRAIGHT_FLUSH or ROYAL_FLUSH.
     */
    public StraightProducer(PokerHandType type) {
        this.type = type;
    }

    @Override
    public PokerHandResult resultFor(PokerHandAnalyze set) {
        int top = 0;
        if (type == PokerHandType.STRAIGHT) {
            top = topOfStraight(set.getRanks());
        } else {
            for (Suite suite : Suite.values()) {
                if (!suite.isWildcard())
                    top = Math.max(top, topOfStraight(set.filterBySuite(suite).getRanks()));
            }
        }

        if (top == 0 || (type == PokerHandType.ROYAL_FLUSH && top != AceValue.HIGH.getAceValue()))
            return null;
        return new PokerHandResult(type, top, 0);
    }

    /**
     * Returns the top rank of the highest straight in the rank counts, or 0 if there is none.
     */
    private static int topOfStraight(int[] counts) {
        int run = 0;
        // Index i holds rank i + 1; index 0 is the low ace and index 13 the high ace.
        for (int i = counts.length - 1; i >= 0; i--) {
            run = counts[i] > 0 ? run + 1 : 0;
            if (run == HAND_SIZE)
                return i + HAND_SIZE;
        }
        return 0;
    }
}
