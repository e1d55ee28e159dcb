package de.lorrirex.poker.cardsystem.evaluating;

import de.lorrirex.poker.cardsystem.evaluating.manager.FlushProducer;
import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandAnalyze;
import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandResult;
import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandResultProducer;
import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandType;
import de.lorrirex.poker.cardsystem.evaluating.manager.SameRankProducer;
import de.lorrirex.poker.cardsystem.evaluating.manager.StraightProducer;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the best poker hand in a set of cards, e.g. two hole cards and up to five board cards.
 */
public class PokerHandEval {

    private static final PokerHandEval DEFAULT = new PokerHandEval(
            new StraightProducer(PokerHandType.ROYAL_FLUSH),
            new StraightProducer(PokerHandType.STRAIGHT_FLUSH),
            new SameRankProducer(PokerHandType.FOUR_OF_A_KIND, 4, 0),
            new SameRankProducer(PokerHandType.FULL_HOUSE, 3, 2),
            new FlushProducer(),
            new StraightProducer(PokerHandType.STRAIGHT),
            new SameRankProducer(PokerHandType.THREE_OF_A_KIND, 3, 0),
            new SameRankProducer(PokerHandType.TWO_PAIR, 2, 2),
            new SameRankProducer(PokerHandType.PAIR, 2, 0),
            new SameRankProducer(PokerHandType.HIGH_CARD, 1, 0));

    /**
     * The producers, one for each hand type, best type first.
     */
    private final PokerHandResultProducer[] producers;

    private PokerHandEval(PokerHandResultProducer... producers) {
        this.producers = producers;
    }

    /**
     * Returns the evaluator for Texas Hold'em hands of up to seven cards.
     */
    public static PokerHandEval defaultEvaluator() {
        return DEFAULT;
    }

    /**
     * Returns the best hand the given cards make. A null card (a board card not dealt yet) is no
     * card.
     */
    public PokerHandResult test(ClassicCard... cards) {
        List<ClassicCard> dealt = new ArrayList<>();
        for (ClassicCard card : cards) {
            if (card != null)
                dealt.add(card);
        }

        PokerHandAnalyze analyze = PokerHandAnalyze.analyze(dealt.toArray(new ClassicCard[dealt.size()]));
        for (PokerHandResultProducer producer : producers) {
            PokerHandResult result = producer.resultFor(analyze);
            if (result != null)
                return result;
        }
        // Not reached: every card is at least a high card.
        throw new IllegalStateException("no hand found");
    }
}
