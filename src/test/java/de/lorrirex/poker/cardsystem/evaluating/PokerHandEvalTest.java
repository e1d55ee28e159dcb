package de.lorrirex.poker.cardsystem.evaluating;

import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Tests the hand evaluation through PokerHandEval.defaultEvaluator().
 */
class PokerHandEvalTest {

    /**
     * Builds a card from a rank (2-9, T, J, Q, K, A) and a suit (S, H, D, C), e.g. "TH".
     */
    private static ClassicCard card(String text) {
        int rank = "23456789TJQKA".indexOf(text.charAt(0)) + 2;
        Suite suite = Suite.values()["SHDC".indexOf(text.charAt(1))];
        return new ClassicCard(suite, rank);
    }

    /**
     * Evaluates the cards given as text separated by spaces, e.g. "AS KD 7H".
     */
    private static PokerHandResult eval(String cards) {
        String[] texts = cards.split(" ");
        ClassicCard[] hand = new ClassicCard[texts.length];
        for (int i = 0; i < texts.length; i++) {
            hand[i] = card(texts[i]);
        }
        return PokerHandEval.defaultEvaluator().test(hand);
    }

    private static void assertBeats(String better, String worse) {
        assertTrue(eval(better).compareTo(eval(worse)) > 0, better + " should beat " + worse);
        assertNotEquals(eval(better), eval(worse));
    }

    @Test
    void everyKindBeatsTheOneBefore() {
        String[][] hands = {
                {"2C 5D 7H 9S JC KD AH", "HIGH_CARD;14;0;13,11,9,7"},
                {"2C 2D 7H 9S JC KD AH", "PAIR;2;0;14,13,11"},
                {"2C 2D 7H 7S JC KD AH", "TWO_PAIR;7;2;14"},
                {"2C 2D 2H 7S JC KD AH", "THREE_OF_A_KIND;2;0;14,13"},
                {"2C 3D 4H 5S 6C KD AH", "STRAIGHT;6;0;-"},
                {"2H 5H 7H 9H JH KD AC", "FLUSH;11;0;9,7,5,2"},
                {"2C 2D 2H 7S 7C KD AH", "FULL_HOUSE;2;7;-"},
                {"2C 2D 2H 2S 7C KD AH", "FOUR_OF_A_KIND;2;0;14"},
                {"2S 3S 4S 5S 6S KD AH", "STRAIGHT_FLUSH;6;0;-"},
                {"TS JS QS KS AS 2D 3H", "ROYAL_FLUSH;14;0;-"},
        };
        for (int i = 0; i < hands.length; i++) {
            assertEquals(hands[i][1], eval(hands[i][0]).toString());
            if (i > 0)
                assertBeats(hands[i][0], hands[i - 1][0]);
        }
    }

    @Test
    void aceCountsLowAndHigh() {
        String wheel = "AS 2D 3H 4C 5S 9D JH";
        assertEquals("STRAIGHT;5;0;-", eval(wheel).toString());
        assertBeats(wheel, "KS KD KH 2C 7S 9D JH");
        assertBeats("2S 3D 4H 5C 6S 9D JH", wheel);

        assertEquals("STRAIGHT;14;0;-", eval("TS JD QH KC AS 2D 3H").toString());
        assertEquals("STRAIGHT_FLUSH;5;0;-", eval("AS 2S 3S 4S 5S KD QH").toString());
        // A straight does not wrap around the ace.
        assertEquals("HIGH_CARD;14;0;13,12,9,4", eval("QS KD AH 2C 3S 4D 9H").toString());
    }

    @Test
    void kickersDecideAndEqualHandsTie() {
        // Pair of aces, the better kicker wins.
        assertBeats("AS AD KH 7C 5S 3D 2H", "AH AC QH 7D 5C 3S 2D");
        // Two pair: the higher pair first, then the lower one.
        assertBeats("KS KD 3H 3C 8S 6D 2H", "QS QD JH JC 8D 6C 2S");
        assertBeats("KS KD 4H 4C 8S 6D 2H", "KH KC 3H 3D 8D 6C 2S");
        // Three pairs: the best two count and the third pair's rank may be the kicker.
        assertEquals("TWO_PAIR;14;13;12", eval("AS AD KH KC QS QD 2H").toString());
        // Full house: the three first, then the pair; two threes make a full house of the higher.
        assertBeats("3S 3D 3H 2C 2S 7D 9H", "2H 2D 2C AS AD 7C 9S");
        assertBeats("AS AD AH KC KS 7D 2H", "AH AD AC QC QS 7C 2S");
        assertEquals("FULL_HOUSE;13;9;-", eval("KS KD KH 9C 9S 9D 2H").toString());

        // The same ranks in other suits tie; cards beyond the best five do not count.
        PokerHandResult first = eval("AS KD 9H 7C 5S 3D 2H");
        PokerHandResult second = eval("AH KC 9D 7S 5C 4H 3S");
        assertEquals(0, first.compareTo(second));
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        PokerHandResult worse = eval("AD QC 9S 7H 5D 3C 2S");
        assertEquals(first, PokerHandResult.returnBest(Arrays.asList(worse, second, first)));
        assertNull(PokerHandResult.returnBest(new ArrayList<PokerHandResult>()));
    }

    @Test
    void holeCardsAloneAndMissingBoardCards() {
        assertEquals("PAIR;14;0;-", eval("AS AD").toString());
        assertEquals("HIGH_CARD;14;0;7", eval("7D AS").toString());

        PokerHandEval eval = PokerHandEval.defaultEvaluator();
        assertEquals("PAIR;9;0;-", eval.test(card("9S"), card("9D"), null, null, null, null, null).toString());
        assertEquals("THREE_OF_A_KIND;9;0;13,4",
                eval.test(card("9S"), card("9D"), card("9H"), card("KC"), card("4S"), null, null).toString());
    }
}
