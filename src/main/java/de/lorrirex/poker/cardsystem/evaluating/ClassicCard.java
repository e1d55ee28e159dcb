package de.lorrirex.poker.cardsystem.evaluating;

import de.lorrirex.poker.cardsystem.evaluating.manager.AceValue;

/**
 * A playing card as the hand evaluation sees it: a suit and a rank from 2 to 14, the ace being 14.
 * A card of the EXTRA suit is a wildcard.
 */
public class ClassicCard {

    private final Suite suite;
    private final int rank;

    public ClassicCard(Suite suite, int rank) {
        this.suite = suite;
        this.rank = rank;
    }

    public Suite getSuite() {
        return suite;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAce() {
        return !isWildcard() && rank == AceValue.HIGH.getAceValue();
    }

    public boolean isWildcard() {
        return suite.isWildcard();
    }
}
