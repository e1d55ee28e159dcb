/*
 * Finds the showdown winners at a table. It adds all-in players to the round list, then for each
 * player in the round builds ClassicCard objects from the player's hole cards and the dealt board.
 * It rates those seven cards with PokerHandEval and returns every player whose result equals the
 * best one. The card fields and result are shared instance state: getType fills the cards, the
 * evaluator result is stored in result, and sortPlayerRank reads it, so the three steps must run
 * in that order for each player. sortPlayerRank also logs the hand and stores its name in
 * ShowDown.playerResult.
 */
package de.lorrirex.poker.cardsystem;

import de.lorrirex.poker.cardsystem.evaluating.ClassicCard;
import de.lorrirex.poker.cardsystem.evaluating.PokerHandEval;
import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandResult;
import de.lorrirex.poker.gamestates.game.ShowDown;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class findWinner {

    Poker pl;
    /**
     * Scratch cards for the player being evaluated; getType overwrites them each time, and board
     * fields it does not reach keep their previous values.
     */
    ClassicCard holeOne, holeTwo;
    ClassicCard flopOne, flopTwo, flopThree;
    ClassicCard turn;
    ClassicCard river;

    /**
     * Result for the player being evaluated, assigned in winner and parsed by sortPlayerRank.
     */
    PokerHandResult result;

    public findWinner(Poker pl) {
        this.pl = pl;
    }



    /**
     * Returns more than one player when results tie.
     */
    public ArrayList<Player> winner(String table) {
        HashMap<Player, PokerHandResult> playerResult = new HashMap<>();
        ArrayList<PokerHandResult> results = new ArrayList<>();


        // All-in players are appended to the table's inRound list so that they are also evaluated
        // below.
        for (Player allInner : pl.roundPlayers(Blind.allInner, table)) {
            Blind.inRound.get(table).add(allInner);
        }
        // A hand that ends before the deal has no cards to compare: the one left wins the pot.
        if (!DeckManager.playerCards.containsKey(Blind.inRound.get(table).get(0))) {
            ShowDown.playerResult.put(Blind.inRound.get(table).get(0), "");
            return new ArrayList<>(Blind.inRound.get(table));
        }
        for (Player ingame : pl.roundPlayers(Blind.inRound, table)) {
            getType(ingame, table);
            // The evaluator gets the two hole cards plus the five board fields set by getType just
            // before.
            result = PokerHandEval.defaultEvaluator().test(holeOne, holeTwo, flopOne, flopTwo, flopThree, turn, river);
            results.add(result);
            playerResult.put(ingame, result);
            // Must follow the assignment above, because it parses the result field rather than a
            // parameter.
            sortPlayerRank(ingame, table);

        }
        // Ties are kept: if two players both hold the best result under PokerHandResult.equals,
        // both are returned.
        PokerHandResult bestResult = PokerHandResult.returnBest(results);
        ArrayList<Player> winners = new ArrayList<>();
        for (Map.Entry<Player, PokerHandResult> entry : playerResult.entrySet()) {
            if (entry.getValue().equals(bestResult)) {
                winners.add(entry.getKey());
            }
        }
        return winners;
    }

    /**
     * Splits the result's toString, with spaces removed, on ";" into hand name, primary rank, sub
     * rank and kicker. Fewer than four parts, or non-numeric ranks, make it throw before anything
     * is logged.
     */
    private void sortPlayerRank(Player p, String table)
    {
        String[] resultArray = result.toString().replace(" ", "").split(";");
        final String highestRank = resultArray[0];
        final int primaryRank = Integer.parseInt(resultArray[1]);
        final int subRank = Integer.parseInt(resultArray[2]);
        final String kickerString = resultArray[3];

        // The hand name is what ShowDown shows for this player.
        ShowDown.playerResult.put(p, highestRank);


        ArrayList<Karten> tableCards = DeckManager.tableCards.get(table);
        ArrayList<Karten> holeCards = DeckManager.playerCards.get(p);

        Bukkit.getConsoleSender().sendMessage("§3Poker §6> §6" + p.getName() + " - " + table + ": ");
        Bukkit.getConsoleSender().sendMessage("§3Poker §6>     §3His result: " + highestRank);
        Bukkit.getConsoleSender().sendMessage("§3Poker §6>     §7Primary Hand: " + primaryRank + ", §7Sub Hand: " + subRank);
        Bukkit.getConsoleSender().sendMessage("§3Poker §6>     §7Kicker: " + kickerString);
        // Only the board cards dealt so far; a hand that all but one folded may end before the river.
        ArrayList<String> boardNames = new ArrayList<>();
        for (Karten card : tableCards) {
            boardNames.add(card.getKartenName());
        }
        Bukkit.getConsoleSender().sendMessage("§3Poker §6>     §3With: " + String.join(", ", boardNames));

        // Expects the player to hold at least two hole cards.
        Bukkit.getConsoleSender().sendMessage("§3Poker §6>     §bHolecards: " + holeCards.get(0).getKartenName() + ", " + holeCards.get(1).getKartenName());




    }

    /**
     * Fills the card fields from DeckManager: hole cards from playerCards and board cards by their
     * index in tableCards. With no board list or an empty one, it returns early after setting the
     * hole cards.
     */
    private void getType(Player p, String table) {


        Karten holeCard1 = DeckManager.playerCards.get(p).get(0);
        holeOne = new ClassicCard(holeCard1.getSuite(), holeCard1.getWert());
        Karten holeCard2 = DeckManager.playerCards.get(p).get(1);
        holeTwo = new ClassicCard(holeCard2.getSuite(), holeCard2.getWert());

        if (!DeckManager.tableCards.containsKey(table) || DeckManager.tableCards.get(table).size() == 0) {
            return;
        }

        ArrayList<Karten> cards = DeckManager.tableCards.get(table);

        // Board indexes above 4 match no branch and are ignored.
        for (int i = 0; i < cards.size(); i++) {
            if (i == 0) {
                flopOne = new ClassicCard(cards.get(i).getSuite(), cards.get(i).getWert());
            } else if (i == 1) {
                flopTwo = new ClassicCard(cards.get(i).getSuite(), cards.get(i).getWert());
            } else if (i == 2) {
                flopThree = new ClassicCard(cards.get(i).getSuite(), cards.get(i).getWert());
            } else if (i == 3) {
                turn = new ClassicCard(cards.get(i).getSuite(), cards.get(i).getWert());
            } else if (i == 4) {
                river = new ClassicCard(cards.get(i).getSuite(), cards.get(i).getWert());
            }
        }
    }
}
