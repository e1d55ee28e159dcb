package de.lorrirex.poker.cardsystem.evaluating.manager;

/**
 * An Enumeration of the different possible Hand Types inside one hand.
 * <p>
 * This enum should describe the better hand in an algebraic way.<br>
 * This means: a HIGH_CARD hand is the worst hand possible, but a
 * ROYAL_FLUSH hand is always higher than any other hand type.
 *
 * The order of the hands here can be used for a valuation, by different
 * hands, as written above.
 */
public enum PokerHandType {
    /**
     * Ordinal order is the ranking. Enum compareTo follows it, so inserting a type shifts every
     * comparison.
     */
    HIGH_CARD, PAIR, TWO_PAIR, THREE_OF_A_KIND, STRAIGHT, FLUSH,
    FULL_HOUSE, FOUR_OF_A_KIND, STRAIGHT_FLUSH, ROYAL_FLUSH;
}
