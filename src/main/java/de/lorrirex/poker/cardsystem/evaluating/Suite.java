package de.lorrirex.poker.cardsystem.evaluating;

/**
 * Declaration order matters: isBlack uses ordinal parity, and PokerHandAnalyze indexes its suite
 * counts by ordinal.
 */
public enum Suite {
    
    PIEK, HERZ, KARO, KREUZ, EXTRA;
    
    /**
     *
     * @return gibt true zurück, wenn es sich um einen Spielstein mit der Kartenfarbe
     * Schwarz handelt.
     */
    public boolean isBlack() {
        // EXTRA has an even ordinal (4), so without the wildcard check it would count as black.
        return ((this.ordinal() % 2) == 0) && !this.isWildcard();
    }
    
    public boolean isWildcard() {
        return this == Suite.EXTRA;
    }
    
    public boolean isRed() {
        // A wildcard is neither red nor black.
        return (!this.isBlack() && !this.isWildcard());
    }
    
    /**
     * Returns the number of suites, counting the wildcard suite only if requested.
     */
    public static int suiteCount(boolean includingWildcards) {
        
        int i = 0;
        for (Suite suite : Suite.values()) {
            if (!suite.isWildcard() || includingWildcards)
                i++;
        }
        return i;
    }
}
