/*
 * Drives the poker plug-in through commands as players type them, all on one StandIn started once
 * with Alice joined as an operator, and checks both the reply lines each run returns and the YAML
 * files the commands write. The helpers read those files with SnakeYAML: yaml loads a whole file,
 * section takes one top-level entry, and seats and balanceInFile are built on section. All tests
 * share this one instance and its data files, so each test uses player and table names no other
 * test uses; its results then do not depend on which tests ran before it. beaconSlot finds where a
 * table's beacon sits in a printed menu so that a later click can hit it.
 */
package de.lorrirex.poker.commands;

import static de.lorrirex.poker.StandIn.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import de.lorrirex.poker.StandIn;

/**
 * Help, seats, the table list, balances and bans through the commands as players type them; each
 * test has its own players and tables.
 */
class CommandTest {

    /**
     * Refused commands are checked by comparing whole reply lines with "[" plus the player's name,
     * "] " and this text.
     */
    private static final String DENIED = "You don't have the permission to execute this command.";

    /**
     * Shared by every test and created once in start, so seats, balances and bans written by one
     * test are still there for the next.
     */
    static StandIn poker;

    /**
     * Runs once before all tests. Alice joins with "op" and is the one player whose set, eco and
     * ban commands succeed here; players joined without it, such as Sam, Ugo, Rita and Vic, get
     * DENIED.
     */
    @BeforeAll
    static void start() throws Exception {
        poker = new StandIn();
        poker.run("join Alice op");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> yaml(String path) throws IOException {
        // SnakeYAML's load gives null for an empty document.
        Object loaded = new Yaml().load(poker.file(path));
        // A file that is empty or whose top level is not a map gives an empty map, so callers can
        // use get and keySet without null checks.
        return loaded instanceof Map ? (Map<String, Object>) loaded : Collections.<String, Object>emptyMap();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(String path, String key) throws IOException {
        // The same guard one level down: an absent key or a non-map value gives an empty map. A
        // table that was never saved, or whose seats were all deleted, therefore yields no seats
        // rather than an error.
        Object value = yaml(path).get(key);
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }

    private static HashSet<String> seats(String table) throws IOException {
        // The keys under a table are its seat numbers; tests compare them with string sets such as
        // set("1", "2", "5").
        return new HashSet<>(section("data/Tables.yml", table).keySet());
    }

    private static HashSet<String> set(String... items) {
        // With no items this is the empty set that tests expect for a table without seats.
        return new HashSet<>(Arrays.asList(items));
    }

    private static Object balanceInFile(String name) throws IOException {
        // Gives the raw amount stored under a name, loaded as a Double when the file holds e.g.
        // "amount: 12.0", or null when the name has no entry.
        return section("data/PlayerMoney.yml", name).get("amount");
    }

    private static int beaconSlot(List<String> out, String who, String table) {
        // who and table are put into the pattern as they are, so they must hold no regex
        // metacharacters; the plain names used here have none. For the line "[Ivy]   12: BEACON:0
        // x1 t7 | [0 / 2] |" the group gives 12.
        Pattern slot = Pattern.compile("^\\[" + who + "\\]   (\\d+): BEACON:0 x1 " + table + " \\|");
        for (String line : out) {
            Matcher m = slot.matcher(line);
            if (m.find()) {
                return Integer.parseInt(m.group(1));
            }
        }
        // Fails with the searched output rather than returning a slot that would click something
        // else.
        throw new AssertionError("no beacon " + table + " in " + out);
    }

    // ---- help

    @Test
    void helpPagesNameThePokerCommandsAndTooManyWordsGiveTheUsage() {
        // The bare help page lists player commands, "set" the table commands and "eco" the money
        // commands; no page may name /ttt.
        List<String> out = poker.run("join Hana", "Hana /poker help", "Hana /poker help set", "Hana /poker help eco");
        assertTrue(said(out, "Hana", "/poker join (arena) - Join"), "player page");
        assertTrue(said(out, "Hana", "/poker deleteTable <table> <nr>"), "set page");
        assertTrue(said(out, "Hana", "/poker giveMoney <player> <amount>"), "eco page");
        assertTrue(said(out, "Hana", "/poker getMoney <player>"), "eco page");
        assertTrue(out.stream().noneMatch(l -> l.contains("/ttt")), "a help line names /ttt: " + out);

        // With two words after help, the reply is only the usage line naming the two page names.
        assertEquals(Arrays.asList("[Hana] /poker help set/eco"), poker.run("Hana /poker help a b"));
    }

    // ---- tab completion

    @Test
    void tabOffersTheFourPlayerSubcommandsByPrefixThenPlayerNames() {
        // out.get(i) below matches request i, which holds because join prints nothing here and
        // each tab request prints exactly one line.
        List<String> out = poker.run("join Tara", "Tara tab /poker ", "Tara tab /poker j",
                "Tara tab /poker i", "Tara tab /poker invite ", "Tara tab /poker invite Ta");
        // An empty word offers all four player subcommands in this order; "j" and "i" each narrow
        // it to one.
        assertEquals("[Tara] tab: join, quit, create, invite", out.get(0));
        assertEquals("[Tara] tab: join", out.get(1));
        assertEquals("[Tara] tab: invite", out.get(2));
        // After invite, online player names are offered and filtered by prefix, so "Ta" leaves
        // Tara and drops Alice.
        assertTrue(out.get(3).contains("Alice") && out.get(3).contains("Tara"), out.get(3));
        assertEquals("[Tara] tab: Tara", out.get(4));
    }

    // ---- seats

    @Test
    void setTableSavesNumberedSeatsInTablesYml() throws Exception {
        // Each addNumber takes the next seat number, 1 and then 2; an explicit 5 leaves a gap, so
        // the file holds 1, 2 and 5.
        List<String> out = poker.run("Alice /pokerSet setTable addNumber t1", "Alice /pokerSet setTable addNumber t1",
                "Alice /pokerSet setTable t1 5");
        assertEquals(Arrays.asList("[Alice] 1 for table t1 saved.", "[Alice] 2 for table t1 saved.",
                "[Alice] 5 for table t1 saved."), out);
        assertEquals(set("1", "2", "5"), seats("t1"));
        // Each seat is a nested map with keys such as World and Y; Y loads as a Double, so it is
        // compared with 64.0.
        @SuppressWarnings("unchecked")
        Map<String, Object> seat = (Map<String, Object>) section("data/Tables.yml", "t1").get("5");
        assertEquals("world", seat.get("World"));
        assertEquals(64.0, seat.get("Y"));
    }

    @Test
    void setTableRefusesBadNumbersWrongCountsAndPlayersWithoutPermission() throws Exception {
        // A seat that is not a number gives one error line and nothing else.
        List<String> out = poker.run("join Sam", "Alice /pokerSet setTable t5 x");
        assertEquals(Arrays.asList("[Alice] There was a number expected."), out);
        // One argument, or addNumber with two more, is a wrong count; both give the same two usage
        // lines.
        for (String args : new String[] {"t5", "addNumber t5 3"}) {
            out = poker.run("Alice /pokerSet setTable " + args);
            assertEquals(Arrays.asList("[Alice] /pokerSet setTable addNumber <table>",
                    "[Alice] /pokerSet setTable <table> <number>"), out, args);
        }
        out = poker.run("Sam /pokerSet setTable addNumber t5", "Sam /pokerSet setTable t5 1");
        assertEquals(Arrays.asList("[Sam] " + DENIED, "[Sam] " + DENIED), out);
        // Only Sam's refused commands touched t5, so the empty set shows they saved nothing.
        assertEquals(set(), seats("t5"));
    }

    // ---- delete seats

    @Test
    void deleteTableRemovesOneSeatThenEverySeat() throws Exception {
        // Three addNumber calls create seats 1, 2 and 3.
        for (int i = 0; i < 3; i++) {
            poker.run("Alice /pokerSet setTable addNumber t6");
        }
        assertTrue(said(poker.run("Alice /pokerSet deleteTable t6 2"), "Alice", "Successful deleted."));
        assertEquals(set("1", "3"), seats("t6"));

        // Without a number every seat of the table is removed, and the table then disappears from
        // the list.
        assertTrue(said(poker.run("Alice /pokerSet deleteTable t6"), "Alice", "Successful deleted."));
        assertEquals(set(), seats("t6"), "every seat of t6 goes");
        List<String> list = poker.run("Alice /poker list");
        assertFalse(said(list, "Alice", "x1 t6 |"), list.toString());
    }

    @Test
    void deleteTableRefusesBadNumbersWrongCountsAndPlayersWithoutPermission() throws Exception {
        // Two seats are saved first so the last check can show that no refused command removed
        // one.
        poker.run("join Ugo", "Alice /pokerSet setTable addNumber t4", "Alice /pokerSet setTable addNumber t4");
        List<String> out = poker.run("Alice /pokerSet deleteTable t4 x");
        assertEquals(Arrays.asList("[Alice] There was a number expected."), out);
        // "" gives no arguments and " t4 1 2" gives three; both are wrong counts.
        for (String args : new String[] {"", " t4 1 2"}) {
            out = poker.run("Alice /pokerSet deleteTable" + args);
            assertEquals(Arrays.asList("[Alice] /poker deleteTable <table>",
                    "[Alice] /poker deleteTable <table> <number>"), out, args);
        }
        out = poker.run("Ugo /pokerSet deleteTable t4", "Ugo /pokerSet deleteTable t4 1");
        assertEquals(Arrays.asList("[Ugo] " + DENIED, "[Ugo] " + DENIED), out);
        assertEquals(set("1", "2"), seats("t4"));
    }

    // ---- table list

    @Test
    void listShowsTablesAndLeftClickJoinsRightClickCreatesPrivate() {
        // Two seats give t7 the "/ 2" in its list entry; the count in front goes from 0 to 1 once
        // Ivy opens a table.
        poker.run("join Ivy", "join Jack", "Alice /pokerSet setTable addNumber t7",
                "Alice /pokerSet setTable addNumber t7", "Alice /pokerEco giveMoney Ivy 100");
        List<String> out = poker.run("Ivy /poker list");
        assertTrue(said(out, "Ivy", "opened: Poker > All poker tables"), out.toString());
        assertTrue(said(out, "Ivy", "BEACON:0 x1 t7 | [0 / 2] |"), out.toString());
        int slot = beaconSlot(out, "Ivy", "t7");
        // Clicking slot 44 is cancelled, so nothing can be placed in the list menu.
        assertTrue(said(poker.run("Ivy click 44"), "Ivy", "click cancelled"), "nothing can be put in");

        // A left click on the beacon is cancelled too, so the item stays in the list, but it opens
        // the create menu, where slot 26 shows the table as public.
        out = poker.run("Ivy click " + slot);
        assertTrue(said(out, "Ivy", "click cancelled"), "the beacon stays: " + out);
        assertTrue(said(out, "Ivy", "opened: Poker > Create Table: t7"), out.toString());
        assertTrue(said(out, "Ivy", "26: IRON_INGOT:0 x1 t7 | public"), out.toString());

        // The click replaced the list with the create menu, so the list is opened again before the
        // right click.
        poker.run("Ivy /poker list");
        // A right click opens the same menu with the table marked private.
        out = poker.run("Ivy click " + slot + " right");
        assertTrue(said(out, "Ivy", "opened: Poker > Create Table: t7"), out.toString());
        assertTrue(said(out, "Ivy", "26: IRON_INGOT:0 x1 t7 | private"), out.toString());

        // Slot 17 of the create menu opens the table; afterwards Jack's list counts one player.
        out = poker.run("Ivy click 17");
        assertTrue(said(out, "Ivy", "Ivy opened a private table t7"), out.toString());
        out = poker.run("Jack /poker list");
        assertTrue(said(out, "Jack", "BEACON:0 x1 t7 | [1 / 2] |"), out.toString());
    }

    // ---- balances

    @Test
    void ecoCommandsChangeAnOnlineBalanceInPlayerMoneyYml() throws Exception {
        // 100 plus 50.5 gives 150.5; removing 30 gives 120.5; setMoney replaces the balance, so 77
        // is shown as 77.0.
        List<String> out = poker.run("join Kim", "Alice /pokerEco giveMoney Kim 100",
                "Alice /pokerEco giveMoney Kim 50.5", "Alice /pokerEco getMoney Kim");
        assertTrue(said(out, "Alice", "Kim: 150.5"), out.toString());
        assertTrue(said(poker.run("Alice /pokerEco removeMoney Kim 30", "Alice /pokerEco getMoney Kim"),
                "Alice", "Kim: 120.5"));
        assertTrue(said(poker.run("Alice /pokerEco setMoney Kim 77", "Alice /pokerEco getMoney Kim"),
                "Alice", "Kim: 77.0"));
        // (?s) lets .* cross newlines, so the pattern finds a line starting with Kim followed by
        // an indented "amount: 77.0".
        assertTrue(poker.file("data/PlayerMoney.yml").matches("(?s).*(^|\\n)Kim:\\s*\\n\\s+amount: 77\\.0\\b.*"),
                poker.file("data/PlayerMoney.yml"));
    }

    @Test
    void ecoCommandsChangeTheBalanceOfAnOfflineName() throws Exception {
        // Lou is never joined: 10 + 5 - 3 = 12.0. For Mia, setMoney replaces the given 9 with 5,
        // and Nobody, who was never given money, reads 0.0.
        List<String> out = poker.run("Alice /pokerEco giveMoney Lou 10", "Alice /pokerEco giveMoney Lou 5",
                "Alice /pokerEco removeMoney Lou 3", "Alice /pokerEco getMoney Lou",
                "Alice /pokerEco giveMoney Mia 9", "Alice /pokerEco setMoney Mia 5", "Alice /pokerEco getMoney Mia", "Alice /pokerEco getMoney Nobody");
        assertTrue(said(out, "Alice", "Lou: 12.0"), out.toString());
        assertTrue(said(out, "Alice", "Mia: 5.0"), out.toString());
        assertTrue(said(out, "Alice", "Nobody: 0.0"), out.toString());
        assertEquals(12.0, balanceInFile("Lou"));
    }

    @Test
    void removeMoneyBelowZeroLeavesZero() throws Exception {
        // Each removal asks for more than the balance: Ned is online, Ola offline, and Pit never
        // had money.
        poker.run("join Ned", "Alice /pokerEco giveMoney Ned 20", "Alice /pokerEco giveMoney Ola 20",
                "Alice /pokerEco removeMoney Ned 50", "Alice /pokerEco removeMoney Ola 50",
                "Alice /pokerEco removeMoney Pit 5");
        assertEquals(0.0, balanceInFile("Ned"), "online");
        assertEquals(0.0, balanceInFile("Ola"), "offline");
        // Reading 0.0 and not null shows that removing money from Pit still writes an entry for
        // him.
        assertEquals(0.0, balanceInFile("Pit"), "never had money");
    }

    @Test
    void ecoCommandsRefuseBadNumbersWrongCountsAndPlayersWithoutPermission() throws Exception {
        // Rita starts at 40 so the last check can show that none of the refused commands changed
        // her balance.
        poker.run("join Rita", "Alice /pokerEco setMoney Rita 40");
        // Each changing subcommand is tried with a bad amount, with no amount and by Rita, who
        // lacks permission.
        for (String sub : new String[] {"giveMoney", "removeMoney", "setMoney"}) {
            assertEquals(Arrays.asList("[Alice] There was a number expected."),
                    poker.run("Alice /pokerEco " + sub + " Rita abc"), sub);
            assertEquals(Arrays.asList("[Alice] /pokerEco " + sub + " <player> <money>"),
                    poker.run("Alice /pokerEco " + sub + " Rita"), sub);
            assertEquals(Arrays.asList("[Rita] " + DENIED), poker.run("Rita /pokerEco " + sub + " Rita 500"), sub);
        }
        assertEquals(Arrays.asList("[Alice] /pokerEco getMoney <player>"), poker.run("Alice /pokerEco getMoney"));
        assertEquals(Arrays.asList("[Rita] " + DENIED), poker.run("Rita /pokerEco getMoney Rita"));
        assertEquals(40.0, balanceInFile("Rita"), "no refused command changed the balance");
    }

    // ---- ban, unban, kick

    @Test
    void aBannedPlayerCanNeitherJoinNorCreateUntilUnbanned() throws Exception {
        // Bob gets money and table t8 first, so after the unban his join can reach the create
        // menu.
        poker.run("join Bob", "Alice /pokerSet setTable addNumber t8", "Alice /pokerEco giveMoney Bob 100");
        List<String> out = poker.run("Alice /poker ban Bob");
        assertTrue(said(out, "Alice", "Successful!") && said(out, "Bob", "You are banned!"), out.toString());
        assertTrue(yaml("data/Bans.yml").containsKey("Bob"), poker.file("data/Bans.yml"));
        // While banned, both join and create reply with only the ban message.
        assertEquals(Arrays.asList("[Bob] You are banned!"), poker.run("Bob /poker join t8"));
        assertEquals(Arrays.asList("[Bob] You are banned!"), poker.run("Bob /poker create t8"));

        out = poker.run("Alice /poker unban Bob");
        assertTrue(said(out, "Bob", "You are unbanned"), out.toString());
        assertFalse(yaml("data/Bans.yml").containsKey("Bob"), poker.file("data/Bans.yml"));
        // After the unban the same join opens the create menu for t8.
        assertTrue(said(poker.run("Bob /poker join t8"), "Bob", "opened: Poker > Create Table: t8"));
    }

    @Test
    void banAndUnbanOfAnOfflineNameHoldWhenHeConnects() throws Exception {
        // Cleo is banned before she ever joins.
        poker.run("Alice /pokerSet setTable addNumber t11", "Alice /pokerEco giveMoney Cleo 100");
        assertTrue(said(poker.run("Alice /poker ban Cleo"), "Alice", "Successful!"));
        assertTrue(yaml("data/Bans.yml").containsKey("Cleo"), poker.file("data/Bans.yml"));
        // The returned lines show that the ban holds once she connects and that her join prints
        // nothing.
        assertEquals(Arrays.asList("[Cleo] You are banned!"), poker.run("join Cleo", "Cleo /poker join t11"));

        // The unban is also given while she is offline and takes effect at her next connect.
        poker.run("quit Cleo", "Alice /poker unban Cleo");
        assertFalse(yaml("data/Bans.yml").containsKey("Cleo"), poker.file("data/Bans.yml"));
        assertTrue(said(poker.run("join Cleo", "Cleo /poker join t11"), "Cleo", "opened: Poker > Create Table: t11"));
    }

    @Test
    void kickedOrBannedSeatedPlayersLeaveTheirTable() {
        poker.run("join Quinn", "join Rex", "Alice /pokerSet setTable addNumber t9",
                "Alice /pokerSet setTable addNumber t10", "Alice /pokerEco giveMoney Quinn 100",
                "Alice /pokerEco giveMoney Rex 100");
        for (String[] seat : new String[][] {{"Quinn", "t9"}, {"Rex", "t10"}}) {
            // join opens the create menu and slot 17 opens a public table, so each player is
            // seated at his own table.
            List<String> out = poker.run(seat[0] + " /poker join " + seat[1], seat[0] + " click 17");
            assertTrue(said(out, seat[0], "opened a public table " + seat[1]), out.toString());
        }

        List<String> out = poker.run("Alice /poker kick Quinn");
        assertTrue(said(out, "Quinn", "You left the table."), out.toString());
        assertTrue(said(out, "Quinn", "You were kicked!") && said(out, "Alice", "Successful!"), out.toString());
        // After the kick, quit reports no round, so Quinn is no longer seated.
        assertEquals(Arrays.asList("[Quinn] You are not in a round."), poker.run("Quinn /poker quit"));

        out = poker.run("Alice /poker ban Rex");
        assertTrue(said(out, "Rex", "You left the table.") && said(out, "Rex", "You are banned!"), out.toString());
        assertEquals(Arrays.asList("[Rex] You are not in a round."), poker.run("Rex /poker quit"));
    }

    @Test
    void banCommandsRefuseOfflineKicksWrongCountsAndPlayersWithoutPermission() throws Exception {
        // A kick needs the player online; the name Zed is refused.
        assertEquals(Arrays.asList("[Alice] This player offline"), poker.run("Alice /poker kick Zed"));
        poker.run("join Vic");
        // ban, unban and kick each take exactly one name: none, or two names, give the usage line,
        // and Vic lacks permission for all three.
        for (String sub : new String[] {"ban", "unban", "kick"}) {
            assertEquals(Arrays.asList("[Alice] /poker " + sub + " <player>"), poker.run("Alice /poker " + sub), sub);
            assertEquals(Arrays.asList("[Alice] /poker " + sub + " <player>"),
                    poker.run("Alice /poker " + sub + " Vic Zed"), sub);
            assertEquals(Arrays.asList("[Vic] " + DENIED), poker.run("Vic /poker " + sub + " Alice"), sub);
        }
        // Vic's refused ban of Alice must not have written her into Bans.yml.
        assertFalse(yaml("data/Bans.yml").containsKey("Alice"), poker.file("data/Bans.yml"));
    }
}
