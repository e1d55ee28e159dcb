/*
 * Plays two-player hands on a server run through StandIn, then checks the printed lines, the
 * in-pool money, the pots and the static maps of DeckManager, TableDetails and Blind. One server
 * is started for the whole class. Each test seats its own pair through deal or StandIn.seat and
 * records the names, so that leave quits them afterwards. Tests that need a known outcome first
 * let the hand reach a street, then overwrite the hole or board cards with hole and board before
 * the next action reads them. Money checks start from 1000 each, with the blinds of 10 and 20 the
 * tests assert.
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

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A hand of two players from the blinds to the showdown. Each test has its own
 * table "t" + id with "Big" + id seated first (dealer and big blind) and "Small" + id second
 * (small blind, first to act on every street).
 */
class HandTest {

    /**
     * Created once in start and shared by every test, so each test must use its own table and
     * player names.
     */
    static StandIn poker;
    /**
     * An instance field: JUnit 5 by default builds a new instance for each test method, so this
     * list holds only the current test's players.
     */
    final List<String> seated = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        // The tests' timings rely on these lines: a 1-second pause between streets, a 10-second
        // turn timer and an 8-second showdown countdown.
        poker = new StandIn("waiting-seconds: 1", "player-choose-countdown: 10", "showdown-countdown: 8",
                "lobbyIdleCountdown: 30", "console-cheat-messages: true");
        // StandIn.seat runs the /pokerEco and /pokerSet commands as Alice, so she must be online
        // as an op before any deal.
        poker.run("join Alice op");
    }

    /** Ends the test's table, so that its countdowns and holograms reach no later test. */
    @AfterEach
    void leave() {
        // Quits every player the test seated, which ends their table.
        for (String name : seated) {
            poker.run("quit " + name);
        }
    }

    /** Seats Big+id and Small+id with 1000 each at table t+id and runs 2 s: blinds, cards, first turn. */
    List<String> deal(String id) {
        // The seat order decides the roles: the first name becomes the dealer and big blind, and
        // the second becomes the small blind.
        String[] names = new String[] {"Big" + id, "Small" + id};
        seated.addAll(Arrays.asList(names));
        // Returns every line printed while the two are seated and during the following 2 seconds.
        return poker.deal("t" + id, names);
    }

    static Player p(String name) {
        return Bukkit.getPlayer(name);
    }

    /**
     * The player's money still on the table, as kept by PoolinMoneyManager.
     */
    static double poolIn(String name) {
        return PoolinMoneyManager.getPoolInMoney(p(name));
    }

    /**
     * Chat lines carry the card name without colour codes, so assertions that build expected text
     * must strip them too.
     */
    static String plain(Karten card) {
        return ChatColor.stripColor(card.getKartenName());
    }

    static void hole(String name, Karten one, Karten two) {
        // A new modifiable list, because Arrays.asList is fixed-size. This replaces the dealt
        // cards, so later sneaks and showdowns evaluate these ones.
        DeckManager.playerCards.put(p(name), new ArrayList<>(Arrays.asList(one, two)));
    }

    static void board(String table, Karten... cards) {
        // The table's list is emptied and refilled in place rather than replaced. The table must
        // already have a list, or get returns null and clear throws.
        DeckManager.tableCards.get(table).clear();
        DeckManager.tableCards.get(table).addAll(Arrays.asList(cards));
    }

    static String slotName(String name, int slot) {
        // Throws if the slot is empty, so call it only for slots the plug-in has filled.
        return p(name).getInventory().getItem(slot).getItemMeta().getDisplayName();
    }

    @Test
    void handStartPaysTheBlindsAndDealsEachHisOwnCards() {
        String big = "Big13", small = "Small13";
        List<String> out = deal("13");
        // Each player pays the blind from 1000: the small blind leaves 990, the big blind leaves
        // 980, and the pot is 10 + 20 = 30.
        assertTrue(said(out, small, "You paid 10.0 for the small blind."));
        assertTrue(said(out, big, "You paid 20.0 for the big blind."));
        assertEquals(990.0, poolIn(small));
        assertEquals(980.0, poolIn(big));
        assertEquals(30.0, TableDetails.BIG_POT.get("t13"));
        // With two players the small blind acts first, and the big blind is told so.
        assertTrue(said(out, big, "It is " + small + " turn!"));

        // Both orderings run, so each player is checked once as the viewer and once as the other
        // player.
        for (String[] pair : new String[][] {{big, small}, {small, big}}) {
            String who = pair[0];
            List<Karten> own = DeckManager.playerCards.get(p(who));
            List<Karten> other = DeckManager.playerCards.get(p(pair[1]));
            // look prints what the player sees, including his own sidebar.
            List<String> look = poker.run(who + " look");
            for (int i = 0; i < 2; i++) {
                String card = plain(own.get(i));
                assertTrue(said(out, who, "Your " + (i + 1) + ". holecard is a " + card));
                assertTrue(said(out, "console", who + "'s holecard:  " + card));
                // The hole cards sit in inventory slots 21 and 22 as stone hoes named with the
                // coloured card name.
                assertEquals(Material.STONE_HOE, p(who).getInventory().getItem(21 + i).getType());
                assertEquals(own.get(i).getKartenName(), slotName(who, 21 + i));
                // the mended fault: a shared main scoreboard showed the last dealt player's cards
                assertTrue(said(look, who, "  " + (10 - i) + ": " + card), who + " sees his own card " + card);
                // The other player's card at the same score must be absent, which holds because
                // the two hands share no card.
                assertFalse(said(look, who, "  " + (10 - i) + ": " + plain(other.get(i))), who + " sees the other's");
            }
            assertTrue(said(look, who, "sidebar: POKER"));
        }
    }

    @Test
    void betMenuPlusAndMinusSetTheRaiseAndTheOtherChecksIt() {
        String big = "Big14", small = "Small14";
        deal("14");
        // Slot 6 opens the bet menu only for the player whose turn it is.
        assertFalse(said(poker.run(big + " use 6"), big, "opened:"), "no bet menu off his turn");
        List<String> out = poker.run(small + " use 6");
        assertTrue(said(out, small, "opened: Poker > Deployment"));
        // To match the big blind of 20, the small blind adds only 10, since he already paid 10.
        assertTrue(said(out, small, "22: WOODEN_HOE:3 x1 CHECK - 20.0 | Removed money: 10.0"));
        // Going by the shown values, slot 4 raises the target from 20 to 120 and slot 41 lowers it
        // to 110. That costs 110 - 10 = 100.
        assertTrue(said(poker.run(small + " click 4"), small, "RAISE | raise on: 120.0"));
        assertTrue(said(poker.run(small + " click 41"), small, "RAISE | raise on: 110.0 | removed money: 100.0"));

        // Slot 21 confirms the raise: the pot grows from 30 to 130, the small blind's pool-in
        // drops from 990 to 890, and 110 becomes the street's amount to match.
        out = poker.run(small + " click 21");
        assertTrue(said(out, big, small + " raised with 100.0. The big pot is now 130.0"));
        assertTrue(said(out, small, "It is " + big + " turn!"));
        assertEquals(890.0, poolIn(small));
        assertEquals(110.0, TableDetails.singlePot.get("t14"));

        // The big blind has 20 in, so matching 110 costs him 90.
        assertTrue(said(poker.run(big + " use 6"), big, "CHECK - 110.0 | Removed money: 90.0"));
        out = poker.run(big + " click 22");
        assertTrue(said(out, big, "closed: Poker > Deployment"));
        // Pot 130 + 90 = 220, and the big blind's pool-in drops from 980 to 890.
        assertTrue(said(out, small, big + " checked with 90.0. The big pot is now 220.0"));
        assertEquals(890.0, poolIn(big));
        // Both players now have 110 in, so no action is owed and the flop follows.
        assertTrue(said(out, small, "The 1. flopcard is a"), "both matched: the round ends");
    }

    @Test
    void betMenuFoldOnTheFlopLeavesThePotToTheOther() {
        String big = "Big15", small = "Small15";
        deal("15");
        // Slot 7 checks for each player: the small blind adds 10, the pot reaches 40, and the wait
        // covers the 1-second pause before the flop's first turn.
        poker.run(small + " use 7", big + " use 7", "wait 1");
        // Slot 24 of the bet menu folds. The big blind takes the pot of 40: 980 + 40 = 1020.
        List<String> out = poker.run(small + " use 6", small + " click 24", "wait 1");
        assertTrue(said(out, big, small + " fold!"));
        assertFalse(Blind.inRound.get("t15").contains(p(small)));
        assertTrue(said(out, small, big + " won 40.0!"));
        assertEquals(1020.0, poolIn(big));
    }

    @Test
    void stickChecksAndPassesTheTurn() {
        String big = "Big16", small = "Small16";
        deal("16");
        // The small blind adds 10 to match 20, so the pot is 40 and his pool-in is 990 - 10 = 980.
        List<String> out = poker.run(small + " use 7");
        assertTrue(said(out, big, small + " checked with 10.0. The big pot is now 40.0"));
        assertTrue(said(out, small, "It is " + big + " turn!"));
        assertEquals(980.0, poolIn(small));
        // Blind.anDerReihe holds the table's current turn holder.
        assertEquals(p(big), Blind.anDerReihe.get("t16"));
    }

    @Test
    void signFoldBeforeTheFlopPaysThePotToTheOneLeft() {
        String big = "Big17", small = "Small17";
        deal("17");
        // Slot 8 folds at once, before any board card is dealt.
        List<String> out = poker.run(small + " use 8");
        assertTrue(said(out, big, small + " fold!"));
        // the mended fault: findWinner threw on a board of fewer than 5 cards, nothing was paid
        out = poker.run("wait 1");
        // The big blind takes the pot of 30: 980 + 30 = 1010. The small blind keeps the 990 he had
        // after his blind.
        assertTrue(said(out, big, big + " won 30.0!"));
        // A hand won by a fold shows no cards.
        assertTrue(said(out, big, "cards are hidden."));
        assertEquals(1010.0, poolIn(big));
        assertEquals(990.0, poolIn(small));
    }

    @Test
    void preActionsQueuedOffTurnActWhenTheTurnComes() {
        String big = "Big18", small = "Small18";
        deal("18");
        // Off his turn, the big blind's check is queued instead of being refused.
        assertTrue(said(poker.run(big + " use 7"), big, "You will check."));
        List<String> out = poker.run(small + " use 7");
        // The queued check runs as soon as the small blind checks. It adds 0.0 because the big
        // blind already has 20 in, and the pot is 40.
        assertTrue(said(out, small, big + " checked with 0.0. The big pot is now 40.0"));
        assertTrue(said(out, small, "The 1. flopcard is a"));

        // The small blind acts first on the flop, so this fold is queued and runs after his check.
        assertTrue(said(poker.run(big + " use 8"), big, "You will fold."));
        out = poker.run("wait 1", small + " use 7", "wait 1");
        assertTrue(said(out, small, big + " fold!"));
        assertTrue(said(out, big, small + " won 40.0!"));
    }

    @Test
    void aPreActionIsDroppedWhenItsRoundEnds() {
        String big = "Big23", small = "Small23";
        deal("23");
        assertTrue(said(poker.run(big + " use 8"), big, "You will fold."));
        // The small blind's own fold ends the hand before the queued fold is reached.
        assertTrue(said(poker.run(small + " use 8", "wait 1"), big, big + " won 30.0!"));
        // the next hand: the dealer moved, so the first turn is his; the fold was for the last one
        List<String> out = poker.run("wait 12");
        assertTrue(said(out, small, "It is " + big + " turn!"));
        assertFalse(said(out, small, big + " fold!"));
    }

    @Test
    void leavingBetweenTheBlindsAndTheDealLeavesThePotToTheOther() {
        String big = "Big24", small = "Small24";
        seated.addAll(Arrays.asList(big, small));
        // seat without deal's 2-second wait, so the small blind can leave after the blinds but
        // before the cards come.
        List<String> out = poker.seat("t24", big, small);
        assertTrue(said(out, small, "You paid 10.0 for the small blind."));
        // 8 seconds match the showdown countdown.
        out = poker.run(small + " /poker quit", "wait 8");
        assertFalse(said(out, small, "error"));
        assertFalse(said(out, big, "holecard"), "no deal after the hand ended");
        assertTrue(said(out, big, "Seconds until game is reseting: 1"), "the showdown is not cut short");
        assertTrue(said(out, big, big + " won 30.0!"));
        // The big blind takes the pot of 30: 980 + 30 = 1010.
        assertEquals(1010.0, poolIn(big));
        // The small blind sits again and Accepts, which starts a hand in which the big blind now
        // pays the small blind.
        out = poker.run("wait 3", small + " /poker join t24", small + " click 17", "wait 1");
        assertTrue(said(out, big, "You paid 10.0 for the small blind."), "the next hand");
    }

    @Test
    void aBlindThatCannotBePaidEndsTheHandWithAWholeShowdown() {
        String big = "Big26", small = "Small26";
        seated.addAll(Arrays.asList(big, small));
        // Big26 gets only 5, less than the big blind of 20, and is seated alone.
        poker.run("join " + big, "Alice /pokerEco setMoney " + big + " 5", "Alice /pokerSet setTable addNumber t26",
                big + " /poker join t26", big + " click 17");
        // Seating the second player starts the hand, and the big blind cannot be paid.
        assertTrue(said(poker.seat("t26", small), small, big + " could not pay the big blind."));
        List<String> out = poker.run("wait 8");
        assertTrue(said(out, small, "Seconds until game is reseting: 1"), "the deal does not cut the showdown short");
    }

    @Test
    void theTurnHolderLeavingEndsTheHandWithOneShowdown() {
        String big = "Big25", small = "Small25";
        deal("25");
        // The small blind checks, then the big blind leaves while he holds the turn.
        List<String> out = poker.run(small + " use 7", big + " /poker quit", "wait 3");
        // Counting exact lines catches the hand being ended twice. The pot is 20 + 20 = 40.
        assertEquals(1, out.stream().filter(l -> l.equals("[" + small + "] Round has finished!")).count());
        assertEquals(1, out.stream().filter(l -> l.startsWith("[" + small + "] ") && l.contains("won 40.0!")).count());
    }

    @Test
    void waitingOutTheTurnTimerFolds() {
        String big = "Big19", small = "Small19";
        deal("19");
        // The turn timer is 10 seconds and starts within deal's 2 seconds: 9 more seconds leave it
        // running, 2 more set it off.
        assertFalse(said(poker.run("wait 9"), small, "Time is up!"));
        List<String> out = poker.run("wait 2");
        assertTrue(said(out, small, "Time is up!"));
        assertTrue(said(out, big, small + " fold!"));
        // A timeout counts as a fold, so the big blind takes the 30.
        assertTrue(said(out, big, big + " won 30.0!"));
    }

    @Test
    void streetsDealFlopTurnAndRiverAndStartTheNextRound() {
        String big = "Big20", small = "Small20";
        deal("20");
        // Two checks close the betting before the flop, so the board holds exactly the three flop
        // cards.
        List<String> out = poker.run(small + " use 7", big + " use 7");
        List<Karten> board = DeckManager.tableCards.get("t20");
        assertEquals(3, board.size());
        for (int i = 0; i < 3; i++) {
            String line = "The " + (i + 1) + ". flopcard is a " + plain(board.get(i));
            assertTrue(said(out, big, line));
            // the mended fault: the console got only two of the three flop cards
            assertTrue(said(out, "console", line), line);
            // Each board card also appears in the player's inventory slot of the same index: flop
            // cards in slots 0 to 2.
            assertEquals(board.get(i).getKartenName(), slotName(small, i));
        }
        String flop = plain(board.get(0)) + ", " + plain(board.get(1)) + ", " + plain(board.get(2));
        // The title puts the turn and river before " / " and the flop after it. Before the turn,
        // that first part is empty.
        assertTrue(said(out, small, "title:  / " + flop));
        assertTrue(said(out, small, "The first player is " + small));
        // The first turn of a street comes after the 1-second pause.
        assertTrue(said(poker.run("wait 1"), big, "It is " + small + " turn!"));

        out = poker.run(small + " use 7", big + " use 7");
        // The turn card is board index 3 and goes into slot 3.
        String turn = plain(board.get(3));
        assertTrue(said(out, big, "The turncard is a " + turn));
        assertTrue(said(out, "console", "The turncard is a " + turn));
        assertTrue(said(out, big, "title: " + turn + " / " + flop));
        assertEquals(board.get(3).getKartenName(), slotName(big, 3));

        // The wait lets the turn's first action come before the checks.
        out = poker.run("wait 1", small + " use 7", big + " use 7");
        // The river card is board index 4 and goes into slot 4.
        String river = plain(board.get(4));
        assertTrue(said(out, small, "The rivercard is a " + river));
        assertTrue(said(out, small, "title: " + turn + ", " + river + " / " + flop));
        assertEquals(board.get(4).getKartenName(), slotName(small, 4));
        assertTrue(said(poker.run("wait 1"), big, "It is " + small + " turn!"));
    }

    @Test
    void showdownPaysTheBestHandShowsTheDecksAndStartsTheNextHand() {
        String big = "Big21", small = "Small21";
        deal("21");
        // Three rounds of checks and pauses bring the hand to the river.
        poker.run(small + " use 7", big + " use 7", "wait 1", small + " use 7", big + " use 7", "wait 1",
                small + " use 7", big + " use 7", "wait 1");
        // Swapped in just before the showdown: the big blind pairs his aces, while 3 and 8 with 2,
        // 4, 7, 9 and Q make neither a pair nor a straight, so the small blind has only a high
        // card.
        hole(big, Karten.PIEK_ASS, Karten.KREUZ_ASS);
        hole(small, Karten.KARO_DREI, Karten.KREUZ_ACHT);
        board("t21", Karten.KREUZ_ZWEI, Karten.HERZ_SIEBEN, Karten.KARO_NEUN, Karten.PIEK_VIER, Karten.HERZ_DAME);
        // Checking the river leads to the showdown.
        List<String> out = poker.run(small + " use 7", big + " use 7", "wait 1");
        assertTrue(said(out, small, "Round has finished!"));
        for (String who : new String[] {big, small}) {
            // Each player sees a hologram with the winner's hole cards and each hand's rank.
            assertTrue(said(out, who, "hologram shown: " + plain(Karten.PIEK_ASS) + "  " + plain(Karten.KREUZ_ASS)));
            assertTrue(said(out, who, "hologram shown: PAIR"));
            assertTrue(said(out, who, "hologram shown: HIGH_CARD"));
            assertTrue(said(out, who, big + " won 40.0!"));
            assertFalse(said(out, who, small + " won"));
            // After the showdown, slots 6 to 8 hold blaze rods.
            for (int slot = 6; slot <= 8; slot++) {
                assertEquals(Material.BLAZE_ROD, p(who).getInventory().getItem(slot).getType());
            }
        }
        // The big blind takes 40: 980 + 40 = 1020. The small blind keeps 980.
        assertEquals(1020.0, poolIn(big));
        assertEquals(980.0, poolIn(small));

        // After the showdown, slot 6 opens a menu with a head for each player, named with his hand
        // rank.
        out = poker.run(small + " use 6");
        assertTrue(said(out, small, "opened: Poker > Deck inventory"));
        assertTrue(said(out, small, "PLAYER_HEAD:0 x1 " + big + " | PAIR"));
        assertTrue(said(out, small, "PLAYER_HEAD:0 x1 " + small + " | HIGH_CARD"));

        // Enough time for the 8-second showdown countdown and the reset.
        out = poker.run("wait 10");
        assertTrue(said(out, big, "Resting game..."));
        // the dealer moved to the second seat: the first pays the small blind now
        assertEquals(1, Blind.dealerNR.get("t21"));
        assertTrue(said(out, big, "You paid 10.0 for the small blind."));
        assertTrue(said(out, small, "You paid 20.0 for the big blind."));
    }

    @Test
    void sneakingShowsTheHoleCardsAndTheBestHandFor8Seconds() {
        String big = "Big22", small = "Small22";
        deal("22");
        // Aces as hole cards give a pair before any board card.
        hole(small, Karten.PIEK_ASS, Karten.KREUZ_ASS);
        String cards = plain(Karten.PIEK_ASS) + "  " + plain(Karten.KREUZ_ASS);
        List<String> out = poker.run(small + " sneak");
        assertTrue(said(out, small, "hologram shown: " + cards));
        assertTrue(said(out, small, "hologram shown: PAIR"));
        assertFalse(said(out, big, "hologram shown"), "only he sees it");
        // The hologram is still shown at 7.9 seconds and gone by 8.1.
        assertFalse(said(poker.run("wait 7.9"), small, "hologram hidden"));
        out = poker.run("wait 0.2");
        assertTrue(said(out, small, "hologram hidden: " + cards));
        assertTrue(said(out, small, "hologram hidden: PAIR"));

        // The checks bring the flop. Its cards are then replaced with an ace, a 2 and a 7, so the
        // ace pair becomes three of a kind.
        poker.run(small + " use 7", big + " use 7");
        board("t22", Karten.HERZ_ASS, Karten.KREUZ_ZWEI, Karten.KARO_SIEBEN);
        assertTrue(said(poker.run(small + " sneak"), small, "hologram shown: THREE_OF_A_KIND"), "with the board");
    }
}
