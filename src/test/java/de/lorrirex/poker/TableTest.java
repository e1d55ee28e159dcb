/*
 * Runs table setup through commands and menu clicks as the op "Op", then reads the printed lines
 * and the balances stored in data/PlayerMoney.yml. One server is shared by the class, so each test
 * adds seats to its own table name and brings its own players online. Menu slots drive the
 * choices. The stake menu's slots 2 and 20 move the stake to the balance and to 0, and slots 4 and
 * 5 add 100 and 10, as the asserted values show. Slot 17 Accepts. With min-players 3, the hand
 * starts only when a third player is seated.
 */
package de.lorrirex.poker;

import static de.lorrirex.poker.StandIn.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Opening, joining and leaving tables, the item lock and the lobby wait. Every test has its own
 * players and table; min-players is 3 so that a lobby can miss more than one player.
 */
class TableTest {

    /**
     * Shared by every test, so players and tables must not repeat across tests.
     */
    private static StandIn poker;

    @BeforeAll
    static void start() throws Exception {
        poker = new StandIn("waiting-seconds: 1", "lobbyIdleCountdown: 2", "player-choose-countdown: 5",
                "showdown-countdown: 8", "min-players: 3", "max-players: 4");
        // The op who runs every /pokerSet and /pokerEco command below.
        poker.run("join Op op");
    }

    /** The table with that many seats. */
    private static void seats(String table, int n) {
        for (int i = 0; i < n; i++) {
            // Each addNumber adds one seat to the table.
            poker.run("Op /pokerSet setTable addNumber " + table);
        }
    }

    /** The players come online, each with that balance (none when 0). */
    private static void arrive(int money, String... names) {
        for (String name : names) {
            poker.run("join " + name);
            // A money value of 0 skips giveMoney, so the player starts with nothing.
            if (money > 0) {
                poker.run("Op /pokerEco giveMoney " + name + " " + money);
            }
        }
    }

    /** `/poker join` and Accept with the whole balance as stake. */
    private static List<String> sit(String who, String table) {
        // Accepting without changing anything stakes the whole balance, since the stake starts at
        // the balance.
        return poker.run(who + " /poker join " + table, who + " click 17");
    }

    private static double balance(String name) throws Exception {
        // Finds the player's key at the start of a line, followed by an indented amount line. (?m)
        // lets ^ match at any line start. The name goes into the pattern unquoted, so it must
        // contain no regex characters.
        Matcher m = Pattern.compile("(?m)^" + name + ":\\s*\\n\\s+amount: (\\S+)").matcher(poker.file("data/PlayerMoney.yml"));
        assertTrue(m.find(), name + " has no balance");
        return Double.parseDouble(m.group(1));
    }

    private static long count(List<String> lines, String who, String text) {
        // Counts matches instead of testing for one, so tests can catch a message sent twice or
        // not at all.
        return lines.stream().filter(l -> l.startsWith("[" + who + "] ") && l.contains(text)).count();
    }

    @Test
    void opensAPublicTableWithTheStakeAndBlindsChosenInTheMenus() throws Exception {
        seats("t10", 3);
        arrive(1000, "Bea");
        arrive(300, "Cid");
        List<String> out = poker.run("Bea /poker join t10");
        assertTrue(said(out, "Bea", "opened: Poker > Create Table: t10"));
        assertTrue(said(out, "Bea", "Take in-pool: 1000.0"), "the stake starts at the balance");
        // The stake is already at the 1000 balance, so + cannot raise it.
        assertTrue(said(poker.run("Bea click 2"), "Bea", "Take in-pool: 1000.0"), "+ stops at the balance");
        // The stake bottoms out at 0.
        assertTrue(said(poker.run("Bea click 20"), "Bea", "Take in-pool: 0.0"), "- stops at 0");
        // From 0, slot 4 adds 100 and slot 5 adds 10: a stake of 110 leaves 1000 - 110 = 890.
        out = poker.run("Bea click 4", "Bea click 5");
        assertTrue(said(out, "Bea", "Take in-pool: 110.0"));
        assertTrue(said(out, "Bea", "Final money: 890.0"));
        // Menu items cannot be moved, so a click on slot 1 is cancelled.
        assertTrue(said(poker.run("Bea click 1"), "Bea", "click cancelled"), "nothing can be put into a menu");

        // Slot 10 opens the small-blind menu, and slot 20 drops the blind to 0.
        out = poker.run("Bea click 10", "Bea click 20");
        assertTrue(said(out, "Bea", "opened: Poker > Small blind t10"));
        assertTrue(said(out, "Bea", "ADD | 1 |   | 0.0"), "small blind stops at 0");
        assertTrue(said(poker.run("Bea click 9"), "Bea", "click cancelled"));
        // Two clicks of slot 5 raise the small blind from 0 to 20. Slot 17 Accepts and goes back
        // to the stake menu.
        out = poker.run("Bea click 5", "Bea click 5", "Bea click 17");
        assertTrue(said(out, "Bea", "opened: Poker > Create Table: t10"), "Accept returns to the stake menu");
        assertTrue(said(out, "Bea", "Small blind | 20.0"));
        // In the big-blind menu, slot 2 jumps to the balance of 1000, its cap.
        out = poker.run("Bea click 11", "Bea click 2");
        assertTrue(said(out, "Bea", "opened: Poker > Big blind t10"));
        assertTrue(said(out, "Bea", "ADD | 1 |   | 1000.0"), "big blind stops at the balance");
        // Slot 21 drops the big blind to 0, and four clicks of slot 5 raise it to 40.
        out = poker.run("Bea click 21", "Bea click 5", "Bea click 5", "Bea click 5", "Bea click 5", "Bea click 17");
        assertTrue(said(out, "Bea", "Big blind | 40.0"));
        assertTrue(said(out, "Bea", "Take in-pool: 110.0"), "the stake is kept");

        // Slot 17 in the stake menu opens the table, and every online player is told.
        out = poker.run("Bea click 17");
        for (String who : new String[] {"Op", "Bea", "Cid"}) {
            assertTrue(said(out, who, "Bea opened a public table t10 with a bigblind of 40.0 (click: /poker join t10)"), who);
        }
        // The stake of 110 leaves the stored balance: 1000 - 110 = 890.
        assertEquals(890.0, balance("Bea"));
        out = poker.run("Cid /poker join t10");
        assertTrue(said(out, "Cid", "opened: Poker > Join Table: t10"), "the table is open and waits");
        assertTrue(said(out, "Cid", "Bigblind for round: 40.0"));
    }

    @Test
    void refusesWithoutMoneyOrSeatsAndWhenAnotherOpenedTheTableFirst() throws Exception {
        seats("t10b", 3);
        arrive(0, "Gus");
        arrive(300, "Hal", "Ivy");
        // Gus has no money, so even the create menu is refused.
        assertTrue(said(poker.run("Gus /poker join t10b"), "Gus", "You don't have enough money."));
        assertTrue(said(poker.run("Hal /poker join nosuch"), "Hal", "Invalid table. For a list type: /poker list (click: /poker list)"));

        // Both players open the create menu before Hal Accepts, so Ivy's Accept comes after the
        // table is opened.
        poker.run("Hal /poker join t10b", "Ivy /poker join t10b", "Hal click 17");
        List<String> out = poker.run("Ivy click 17");
        assertTrue(said(out, "Ivy", "Table is already opened! (click: /poker join t10b)"));
        assertFalse(said(out, "Ivy", "opened a public table"));
        assertEquals(300.0, balance("Ivy"), "no stake taken");
        assertTrue(said(poker.run("Ivy /poker quit"), "Ivy", "You are not in a round."));
    }

    @Test
    void onlyInvitedPlayersJoinAPrivateTable() throws Exception {
        seats("t11", 3);
        arrive(1000, "Kai");
        arrive(500, "Lea");
        arrive(300, "Max");
        // create opens a private table. The big blind keeps its default of 20.
        List<String> out = poker.run("Kai /poker create t11");
        assertTrue(said(out, "Kai", "opened: Poker > Create Table: t11"));
        out = poker.run("Kai click 17");
        assertTrue(said(out, "Lea", "Kai opened a private table t11 with a bigblind of 20.0 (click: /poker join t11)"));
        out = poker.run("Lea /poker join t11");
        // Even a private table's announcement sends the player to an invite check.
        assertTrue(said(out, "Lea", "You don't have been invited yet."));
        assertFalse(said(out, "Lea", "opened:"));

        out = poker.run("Kai /poker invite Max");
        assertTrue(said(out, "Max", "You have been invited to a poker table t11 (click: /poker join t11)"));
        assertTrue(said(out, "Kai", "Invite has been sent."));
        // An invite admits only the invited player.
        assertTrue(said(poker.run("Lea /poker join t11"), "Lea", "You don't have been invited yet."), "Max's invite only");
        out = sit("Max", "t11");
        assertTrue(said(out, "Max", "opened: Poker > Join Table: t11"));
        assertTrue(said(out, "Kai", "Max joined the table with in pool money of 300.0"));
        // His whole 300 became the stake.
        assertEquals(0.0, balance("Max"));
    }

    @Test
    void inviteErrorsAndAnInviteToAnotherTable() {
        seats("t11b", 3);
        seats("t11c", 3);
        arrive(1000, "Nia", "Oto", "Pia");
        // Only a seated player may invite.
        assertTrue(said(poker.run("Nia /poker invite Pia"), "Nia", "You are not in a round."));
        poker.run("Nia /poker create t11b", "Nia click 17", "Oto /poker create t11c", "Oto click 17");
        assertTrue(said(poker.run("Nia /poker invite"), "Nia", "/poker invite <player>"));
        assertTrue(said(poker.run("Nia /poker invite Zzz"), "Nia", "This player offline"));
        // An invite is for the inviter's own table.
        assertTrue(said(poker.run("Nia /poker invite Pia"), "Pia", "invited to a poker table t11b"));
        assertTrue(said(poker.run("Pia /poker join t11c"), "Pia", "You don't have been invited yet."));
        // create on a table that Nia already opened is refused like a second open.
        assertTrue(said(poker.run("Pia /poker create t11b"), "Pia", "Table is already opened!"));
    }

    @Test
    void joinedPlayersAreSeatedAndTheHandStartsWithTheOpenersBlinds() throws Exception {
        seats("t12", 3);
        arrive(1000, "Qin");
        arrive(500, "Rex");
        arrive(300, "Sue");
        // Slot 5 raises the small blind from 10 to 20, and slot 4 raises the big blind from 20 to
        // 120. The last Accept opens the table with the full 1000 as stake.
        poker.run("Qin /poker join t12", "Qin click 10", "Qin click 5", "Qin click 17",
                "Qin click 11", "Qin click 4", "Qin click 17", "Qin click 17");
        List<String> out = sit("Rex", "t12");
        assertTrue(said(out, "Qin", "Rex joined the table with in pool money of 500.0"));
        assertTrue(said(out, "Rex", "Rex joined the table with in pool money of 500.0"));
        assertTrue(said(out, "Rex", "teleported to"));
        // Two of the three players that min-players needs, so no blinds yet.
        assertFalse(said(out, "Rex", "You paid"), "two of three");

        // Slot 23 lowers Sue's stake by 10, to 290, and her Accept seats the third player, which
        // starts the hand.
        out = poker.run("Sue /poker join t12", "Sue click 23", "Sue click 17");
        assertTrue(said(out, "Sue", "Bigblind for round: 120.0"));
        assertTrue(said(out, "Rex", "Sue joined the table with in pool money of 290.0"));
        // Seat order gives the roles: Qin, the opener, is the dealer, Rex pays the small blind and
        // Sue pays the big blind.
        assertTrue(said(out, "Rex", "You paid 20.0 for the small blind."));
        assertTrue(said(out, "Sue", "You paid 120.0 for the big blind."));
        assertFalse(said(out, "Qin", "You paid"), "the dealer pays no blind");
        // Only the unstaked 300 - 290 = 10 stays on her account. The blind comes out of the
        // pool-in.
        assertEquals(10.0, balance("Sue"));
        // The cards come after the 1-second pause.
        out = poker.run("wait 1.1");
        for (String who : new String[] {"Qin", "Rex", "Sue"}) {
            assertTrue(said(out, who, "Your 2. holecard is a"), who);
        }
    }

    @Test
    void aFullTableRefusesBySeatsAndByMaxPlayers() {
        // Only two seats, so the third player finds none.
        seats("t12b", 2);
        arrive(300, "Tom", "Uma", "Vic");
        sit("Tom", "t12b");
        // Uma and Vic open the join menu together, and Uma's Accept takes the last seat.
        poker.run("Uma /poker join t12b", "Vic /poker join t12b", "Uma click 17");
        List<String> out = poker.run("Vic click 17");
        assertTrue(said(out, "Vic", "This table is full."), "the last seat went while his menu was open");
        assertFalse(said(out, "Tom", "Vic joined"));
        out = poker.run("Vic /poker join t12b");
        assertTrue(said(out, "Vic", "This table is full."));
        assertFalse(said(out, "Vic", "opened:"));

        // Five seats, but max-players is 4.
        seats("t12c", 5);
        arrive(300, "Wes", "Xia", "Yan", "Zoe", "Abe");
        sit("Wes", "t12c");
        sit("Xia", "t12c");
        sit("Yan", "t12c");
        out = sit("Zoe", "t12c");
        // Three players have already started the hand, so a fourth may still join.
        assertTrue(said(out, "Wes", "Zoe joined the table"), "a fourth seat during the hand");
        assertTrue(said(poker.run("Zoe look"), "Zoe", "game mode: SPECTATOR"), "watches until the next hand");
        // A seat is still free, so the refusal comes from max-players.
        assertTrue(said(poker.run("Abe /poker join t12c"), "Abe", "This table is full."), "max-players 4");
    }

    @Test
    void quitAndDisconnectRestoreThePlayerAndPayBackThePoolIn() throws Exception {
        seats("t18", 3);
        arrive(1000, "Fin");
        arrive(500, "Gil");
        arrive(300, "Hap");
        assertTrue(said(poker.run("Gil /poker quit"), "Gil", "You are not in a round."));
        // Slot 22 lowers the stake from 1000 to 900.
        poker.run("Fin /poker join t18", "Fin click 22", "Fin click 17");
        sit("Gil", "t18");
        sit("Hap", "t18");
        // 2.5 seconds let the hand start and the cards be dealt.
        List<String> out = poker.run("wait 2.5", "Gil look");
        assertTrue(said(out, "Gil", "Hidden Card"));
        assertTrue(said(out, "Gil", "game mode: ADVENTURE"));

        out = poker.run("Gil /poker quit");
        assertTrue(said(out, "Gil", "You left the table."));
        assertTrue(said(out, "Gil", "teleported to world 0.5 64 0.5"));
        assertTrue(said(out, "Fin", "Gil left the table."));
        // Gil sat second, so he paid the small blind of 10.
        assertEquals(490.0, balance("Gil"), "pool-in 500 less the small blind 10 paid back");
        out = poker.run("Gil look", "Gil click 0");
        // No inventory lines are printed, because he had no items before sitting.
        assertFalse(out.stream().anyMatch(l -> l.matches("\\[Gil\\]   \\d+: .*")), "inventory restored (empty)");
        assertTrue(said(out, "Gil", "game mode: SURVIVAL"));
        assertTrue(said(out, "Gil", "sidebar: nothing"));
        assertFalse(said(out, "Gil", "click cancelled"), "the item lock ends with the seat");

        out = poker.run("quit Hap");
        assertTrue(said(out, "Fin", "Hap left the table."));
        // Hap sat third and paid the big blind of 20. A disconnect pays back the pool-in like
        // /poker quit.
        assertEquals(280.0, balance("Hap"), "pool-in 300 less the big blind 20 paid back");
    }

    @Test
    void theTableEndsWhenTheLastPlayerLeaves() throws Exception {
        seats("t18b", 3);
        arrive(1000, "Ida");
        poker.run("Ida /poker join t18b", "Ida click 22", "Ida click 17");
        // A stake of 900 leaves 100.
        assertEquals(100.0, balance("Ida"));
        // Leaving alone ends the table within 2.1 seconds and pays back the full 900.
        poker.run("Ida /poker quit", "wait 2.1");
        assertEquals(1000.0, balance("Ida"));
        // The table is free again, so a join opens the create menu.
        assertTrue(said(poker.run("Ida /poker join t18b"), "Ida", "opened: Poker > Create Table: t18b"));
    }

    @Test
    void leavingBeforeTheFirstTurnPaysThePotOnce() throws Exception {
        seats("t18c", 3);
        arrive(300, "Rae", "Sam", "Tia");
        sit("Rae", "t18c");
        sit("Sam", "t18c");
        sit("Tia", "t18c");
        // Rae is the dealer, Sam pays 10 and Tia pays 20. With both others gone, Tia takes the pot
        // of 30: 300 - 20 + 30 = 310. Her own quit pays that back.
        List<String> out = poker.run("wait 1.5", "Rae /poker quit", "Sam /poker quit", "wait 10", "Tia /poker quit");
        assertEquals(1, count(out, "Tia", "Tia won 30.0!"));
        assertEquals(310.0, balance("Tia"));
    }

    @Test
    void afterALeaveTheTurnAndTheStreetsGoOnFromTheNextSeat() {
        seats("t18d", 3);
        arrive(1000, "Bud", "Ada", "Cas");
        sit("Bud", "t18d");
        sit("Ada", "t18d");
        sit("Cas", "t18d");
        assertTrue(said(poker.run("wait 2.5"), "Cas", "It is Bud turn!"), "Bud is the dealer");
        // Bud leaves on his turn, and the turn goes to the next seat.
        assertTrue(said(poker.run("Bud /poker quit"), "Cas", "It is Ada turn!"));
        // Two checks close the betting before the flop. After the pause, Bud's seat is skipped and
        // Ada acts first.
        List<String> out = poker.run("Ada use 7", "Cas use 7", "wait 1.1");
        assertTrue(said(out, "Cas", "The first player is Ada"));
        // Nothing follows the first turn's message.
        assertTrue(out.get(out.size() - 1).endsWith("It is Ada turn!"), "the first turn after the flop");
    }

    @Test
    void aSeatedPlayersInventoryClicksAreCancelled() {
        seats("t19", 3);
        arrive(1000, "Jon", "Kim");
        sit("Jon", "t19");
        // Any inventory click by a seated player is cancelled: here slots 0 and 8.
        List<String> out = poker.run("Jon click 0", "Jon click 8", "Kim click 0");
        assertEquals(2, count(out, "Jon", "click cancelled"));
        assertFalse(said(out, "Kim", "click cancelled"), "not seated");
        // A stick in slot 7 gives the drop something to drop.
        Bukkit.getPlayer("Jon").getInventory().setItem(7, new ItemStack(Material.STICK));
        assertTrue(said(poker.run("Jon drop 7"), "Jon", "drop cancelled"));
    }

    @Test
    void theLobbyTellsHowManyPlayersAreMissingUntilTheHandStarts() {
        seats("t20", 3);
        arrive(500, "Lou", "Mia", "Ned");
        sit("Lou", "t20");
        // The first reminder comes after 5 seconds: not at 4.9, but by 5.1. Min-players 3 with one
        // seated leaves 2 missing.
        assertFalse(said(poker.run("wait 4.9"), "Lou", "There are missing"));
        assertEquals(1, count(poker.run("wait 0.2"), "Lou", "There are missing 2 player(s)."), "after 5 s");
        // Later reminders come every 2 seconds: none at 1.8, one by 2.0.
        assertFalse(said(poker.run("wait 1.8"), "Lou", "There are missing"));
        assertEquals(1, count(poker.run("wait 0.2"), "Lou", "There are missing 2 player(s)."), "every 2 s");
        sit("Mia", "t20");
        List<String> out = poker.run("wait 2");
        // Each seated player gets the reminder.
        assertEquals(1, count(out, "Lou", "There are missing 1 player(s)."));
        assertEquals(1, count(out, "Mia", "There are missing 1 player(s)."));
        sit("Ned", "t20");
        // The third seat starts the hand, and the reminders stop.
        assertFalse(said(poker.run("wait 6"), "Lou", "There are missing"), "stops when the hand starts");
    }

    @Test
    void aLeaveFromTheLobbyKeepsTheTableWaiting() {
        seats("t20b", 3);
        arrive(500, "Oda", "Pam", "Quy");
        sit("Oda", "t20b");
        sit("Pam", "t20b");
        // Oda is still seated, so the 2.1 seconds that end an empty table leave this one open.
        List<String> out = poker.run("Pam /poker quit", "wait 2.1");
        assertTrue(said(out, "Oda", "Pam left the table."));
        assertTrue(said(poker.run("Quy /poker join t20b"), "Quy", "opened: Poker > Join Table: t20b"), "still open");
        // Quy opened the join menu but did not Accept, so only Oda counts and 2 are still missing.
        out = poker.run("wait 5.1");
        assertEquals(1, count(out, "Oda", "There are missing 2 player(s)."));
    }
}
