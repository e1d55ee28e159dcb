package de.lorrirex.poker.cardsystem.evaluating.manager;

import de.lorrirex.poker.cardsystem.evaluating.ClassicCard;
import de.lorrirex.poker.cardsystem.evaluating.Suite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The PokerHandAnalyze class is used to prepare the analyse results for a hand.
 * Use the static analyze-method for analyzing a collection of cards.
 * <p>
 * Values which should be read for the validation process:<br>
 * - wildcards: The number of jokers inside your hand.<br>
 * - ranks: The array of ranks, every index in this array represents the rank {@code (index + 1)}
 * and holds the occurrence of that rank.<br>
 * - suites: The array of suites, every index in this array represents {@code index} ordinal of the
 * {@link Suite} suit in the Suite enumeration.<br>
 */
public class PokerHandAnalyze {

    /**
     * The amount of wildcard cards in the hand.
     */
    private int wildcards;

    /**
     * The amount of cards per rank, indexed by {@code rank - 1}. An ace is counted
     * both as low (index 0) and as high (index 13).
     */
    private final int[] ranks;

    /**
     * The amount of cards per suit. The indexes of this array represent the ordinal order of the
     * card colors.
     * <br>
     * e.g. index 0 => PIEK
     */
    private final int[] suites;

    /**
     * A private copy of the analyzed cards.
     */
    private final ClassicCard[] cards;

    private PokerHandAnalyze(ClassicCard[] playerHand) {
        wildcards = 0;
        // 14 slots: index 0 is the low ace and index 13 is the high ace (rank 14).
        ranks = new int[14];
        // Sized for every suit including EXTRA, so wildcard cards are counted under EXTRA's
        // ordinal.
        suites = new int[Suite.values().length];
        
        // Copies the array only; the card objects are shared with the caller. A null array throws
        // here.
        cards = Arrays.copyOf(playerHand, playerHand.length);
    }

    /**
     * Analyzes a Poker hand and stores the result in a new PokerHandAnalyze object.
     *
     * @param cards The cards of a hand to analyze.
     * @return A PokerHandAnalyze object, containing the results of the analysis of the given cards.
     */
    public static PokerHandAnalyze analyze(ClassicCard... cards) {
        
        PokerHandAnalyze hand = new PokerHandAnalyze(cards);
        
        // An empty hand leaves all counts at zero. A null card throws.
        for (ClassicCard card : cards) {
            if (card.isWildcard()) {
                hand.wildcards++;
                
            } else if (card.isAce()) {
                // Each ace is counted twice, once high and once low, so the rank counts add up to
                // more than the card count. For A, A, K: ranks[0]=2, ranks[12]=1, ranks[13]=2.
                hand.ranks[AceValue.HIGH.getAceValue() - 1]++;
                hand.ranks[AceValue.LOW.getAceValue() - 1]++;
            
            } else {
                hand.ranks[card.getRank() - 1]++;
                
            }
            // Every card, wildcards included, adds to its suit count.
            hand.suites[card.getSuite().ordinal()]++;
        }
        
        return hand;
    }
    
    public int[] getRanks() {
        // Returns the live internal array, not a copy.
        return ranks;
    }
    
    public int getWildcards() {
        return wildcards;
    }
    
    public ClassicCard[] getCards() {
        return cards;
    }

    /**
     * Anzahl der Karten im Spielerblatt.
     */
    public int size() {
        return cards.length;
    }

    /**
     * Filtert alle Karten mit der angegebenen Farbe sowie alle Joker aus dem Spielerblatt und
     * stellt sie als neues Hand-Analyse Objekt zur Verfügung.
     */
    public PokerHandAnalyze filterBySuite(Suite suite) {
        // This local list shadows the field of the same name.
        List<ClassicCard> cards = new ArrayList<>();
        
        for (ClassicCard card : this.cards) {
            // Wildcards pass whatever the suit argument is. The new analysis covers only this
            // subset, so its size() can be smaller.
            if (card.isWildcard() || card.getSuite().equals(suite))
                cards.add(card);
        }
        
        return PokerHandAnalyze.analyze(cards.toArray(new ClassicCard[cards.size()]));
    }
}
