/*
 * Plays whole hands through scripted commands and checks the chat lines, turn order, pool-in money
 * and pot they produce. All tests share one server. Each test deals at its own table, so the
 * static per-table maps of Blind and TableDetails do not mix between tests. The players a test
 * seated quit after it.
 */
package de.lorrirex.poker;

import static de.lorrirex.poker.StandIn.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.cardsystem.Karten;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.utils.PoolinMoneyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The betting rules of ActionsEinsatz and Blind.nextPlayer, three players a hand. Each test has
 * its own table "r" + id with "Dealer" + id, "Small" + id and "Big" + id seated in that order.
 */
class BettingRulesTest {

    static StandIn poker;
    final List<String> seated = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        poker = new StandIn("min-players: 3", "waiting-seconds: 1", "player-choose-countdown: 10",
                "showdown-countdown: 8", "lobbyIdleCountdown: 30", "console-cheat-messages: true");
        poker.run("join Alice op");
    }

    @AfterEach
    void leave() {
        // seated belongs to the test instance, so each test quits only the players it seated.
        for (String name : seated) {
            poker.run("quit " + name);
        }
    }

    /** Seats the three with 1000 each at table r+id and runs 2 s: blinds, cards, the first turn. */
    List<String> deal(String id) {
        String[] names = new String[] {"Dealer" + id, "Small" + id, "Big" + id};
        seated.addAll(Arrays.asList(names));
        return poker.deal("r" + id, names);
    }

    static Player p(String name) {
        return Bukkit.getPlayer(name);
    }

    static double poolIn(String name) {
        return PoolinMoneyManager.getPoolInMoney(p(name));
    }

    /** Whose turn the lines told who, in order. */
    static List<String> turns(List<String> lines, String who) {
        List<String> names = new ArrayList<>();
        // The name runs up to the first space, and the pattern must match the whole line, so only
        // the turn message told to who counts.
        Pattern turn = Pattern.compile("^\\[" + who + "\\] It is (\\S+) turn!$");
        for (String line : lines) {
            Matcher m = turn.matcher(line);
            if (m.matches()) {
                names.add(m.group(1));
            }
        }
        return names;
    }

    @Test
    void turnsGoRoundFromAfterTheBigBlindThenFromAfterTheDealerAndARaiseReopensTheRound() {
        String dealer = "Dealer1", small = "Small1", big = "Big1";
        List<String> out = deal("1");
        // Before the flop the first turn is the dealer's, the seat after the big blind. Checks of
        // 20, 10 and 0 bring the pot from 30 to 60 and end the round.
        out.addAll(poker.run(dealer + " use 7", small + " use 7", big + " use 7"));
        assertTrue(said(out, dealer, "The first player is " + small));
        // On the flop the turns start with the small blind, after the dealer. The big blind's
        // raise of 10 makes the pot 70 and clears who has matched.
        out.addAll(poker.run("wait 1", small + " use 7", big + " use 6", big + " click 5", big + " click 21"));
        assertTrue(said(out, small, big + " raised with 10.0. The big pot is now 70.0"));
        out.addAll(poker.run(dealer + " use 7"));
        // The small blind's earlier check no longer counts after the raise, so the round stays
        // open.
        assertFalse(said(out, dealer, "The turncard is a"), "the small blind checked before the raise");
        out.addAll(poker.run(small + " use 7"));
        assertTrue(said(out, dealer, small + " checked with 10.0. The big pot is now 90.0"));
        assertTrue(said(out, dealer, "The turncard is a"));
        // Three turns before the flop, two on the flop, then two more that the raise reopened.
        assertEquals(Arrays.asList(dealer, small, big, small, big, dealer, small), turns(out, dealer));
    }

    @Test
    void aRaiseToTheAskedAmountOrOfAllHisMoneyAndACheckOfAllHisMoneyAreRefused() {
        String dealer = "Dealer2", small = "Small2", big = "Big2";
        deal("2");
        // A raise to the single pot itself is refused, and the turn stays with the dealer.
        List<String> out = poker.run(dealer + " use 6", dealer + " click 21");
        assertTrue(said(out, dealer, "You can't raise the same amount like it's in pot. Please check instead."));
        assertEquals(p(dealer), Blind.anDerReihe.get("r2"));

        out = poker.run(dealer + " use 6", dealer + " click 3", dealer + " click 21");
        // The menu now asks 1000, all his money. Raise would pay 1000 - 0 and refuses it, since
        // that is not below his 1000, so his money stays 1000 and the pot stays 30.
        assertTrue(said(out, dealer, "RAISE | raise on: 1000.0"));
        assertTrue(said(out, dealer, "You can't check/raise everything. Please use 'all in'"));
        assertEquals(p(dealer), Blind.anDerReihe.get("r2"));
        assertEquals(1000.0, poolIn(dealer));
        assertEquals(30.0, TableDetails.BIG_POT.get("r2"));

        poker.run(dealer + " use 6", dealer + " click 23");
        // After the dealer's all in the single pot is 1000. The small blind's check would pay 1000
        // - 10 = 990, all he has, so it is refused as well.
        out = poker.run(small + " use 7");
        assertTrue(said(out, small, "You can't check/raise everything. Please use 'all in'"));
        assertEquals(p(small), Blind.anDerReihe.get("r2"));
        assertEquals(990.0, poolIn(small));
    }

    @Test
    void everybodyAllInRunsTheBoardOutAndTheTieSplitsThePot() {
        String dealer = "Dealer3", small = "Small3", big = "Big3";
        deal("3");
        List<String> out = poker.run(dealer + " use 6", dealer + " click 23");
        // The pot goes from 30 to 30 + 1000 = 1030.
        assertTrue(said(out, big, dealer + " goes ALL IN with 1000.0. The big pot is now 1030.0"));
        assertTrue(said(out, big, "It is " + small + " turn!"));
        assertEquals(0.0, poolIn(dealer));
        // The small blind adds 990 (pot 2020) and the big blind adds 980, bringing the pot to
        // 3000.
        out = poker.run(small + " use 6", small + " click 23", big + " use 6", big + " click 23", "wait 2.5");
        assertTrue(said(out, big, big + " goes ALL IN with 980.0. The big pot is now 3000.0"));
        // After the last all in, inRound is empty and nobody is given a turn. The round ends, and
        // the board is dealt out during the wait.
        assertEquals(Arrays.asList(big), turns(out, dealer), "nobody's turn after the last all in");
        assertTrue(said(out, dealer, "The 3. flopcard is a"));
        assertTrue(said(out, dealer, "The turncard is a"));
        assertTrue(said(out, dealer, "The rivercard is a"));

        // The cards are set before the final wait. Dealer and small blind each make a pair of
        // queens with ace, nine and seven as kickers, while the big blind has only queen high. The
        // two pairs tie, so the 3000 is split into 1500 each.
        DeckManager.playerCards.put(p(dealer), new ArrayList<>(Arrays.asList(Karten.PIEK_ASS, Karten.KREUZ_DAME)));
        DeckManager.playerCards.put(p(small), new ArrayList<>(Arrays.asList(Karten.HERZ_ASS, Karten.KARO_DAME)));
        DeckManager.playerCards.put(p(big), new ArrayList<>(Arrays.asList(Karten.KREUZ_ACHT, Karten.PIEK_VIER)));
        List<Karten> board = DeckManager.tableCards.get("r3");
        board.clear();
        board.addAll(Arrays.asList(Karten.KREUZ_ZWEI, Karten.HERZ_SIEBEN, Karten.KARO_NEUN, Karten.PIEK_DREI,
                Karten.HERZ_DAME));
        out = poker.run("wait 1");
        assertTrue(said(out, big, dealer + " won 1500.0!"));
        assertTrue(said(out, big, small + " won 1500.0!"));
        assertFalse(said(out, big, big + " won"));
        assertEquals(1500.0, poolIn(dealer));
        assertEquals(1500.0, poolIn(small));
        assertEquals(0.0, poolIn(big));
    }
}
