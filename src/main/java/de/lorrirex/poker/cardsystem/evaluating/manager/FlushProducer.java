package de.lorrirex.poker.cardsystem.evaluating.manager;

import de.lorrirex.poker.cardsystem.evaluating.Suite;

import java.util.Arrays;

/**
 * Produces a flush: five cards of one suit. The primary rank is the top card, the kickers are the
 * other four, highest first.
 */
public class FlushProducer implements PokerHandResultProducer {

    @Override
    public PokerHandResult resultFor(PokerHandAnalyze set) {
        PokerHandResult best = null;
        for (Suite suite : Suite.values()) {
            if (suite.isWildcard())
                continue;
            int[] ranks = SameRankProducer.highestRanks(set.filterBySuite(suite).getRanks(), HAND_SIZE);
            if (ranks.length < HAND_SIZE)
                continue;

            PokerHandResult result = new PokerHandResult(PokerHandType.FLUSH, ranks[0], 0,
                    Arrays.copyOfRange(ranks, 1, HAND_SIZE));
            if (best == null || result.compareTo(best) > 0)
                best = result;
        }
        return best;
    }
}
