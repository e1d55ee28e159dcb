package de.lorrirex.poker.cardsystem.evaluating;

/**
 * Declaration order matters: PokerHandAnalyze indexes its suite counts by ordinal.
 */
public enum Suite {
    
    PIEK, HERZ, KARO, KREUZ, EXTRA;
    
    /**
     *
     * @return gibt true zurück, wenn es sich um einen Spielstein mit der Kartenfarbe
     * Schwarz handelt.
     */
    public boolean isBlack() {
        return this == PIEK || this == KREUZ;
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
