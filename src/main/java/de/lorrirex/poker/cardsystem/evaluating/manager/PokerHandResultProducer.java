/*
 * Contract that turns a PokerHandAnalyze into a PokerHandResult; HAND_SIZE fixes five cards.
 */
package de.lorrirex.poker.cardsystem.evaluating.manager;

public interface PokerHandResultProducer {
    int HAND_SIZE = 5;
    
    PokerHandResult resultFor(PokerHandAnalyze set);
}
