/*
 * Starts the plug-in with no config lines and checks that config.yml is written with each default
 * key. It also checks that /poker answers a player with the info banner, even for an unknown word,
 * and that the console is refused.
 */
package de.lorrirex.poker;

import static de.lorrirex.poker.StandIn.said;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PluginStartTest {

    @Test
    void enablesWritesTheConfigAndAnswersWithTheInfoBanner() throws Exception {
        StandIn poker = new StandIn();
        String config = poker.file("config.yml");
        for (String key : new String[] {"console-cheat-messages", "lobbyIdleCountdown", "player-choose-countdown",
                "showdown-countdown", "min-players", "max-players", "waiting-seconds", "small-blind", "big-blind"}) {
            assertTrue(config.contains(key + ":"), key);
        }

        List<String> out = poker.run("join Bob", "Bob /poker", "Bob /poker nosuchword", "console /poker");
        assertTrue(said(out, "Bob", "Name: Poker"));
        assertTrue(said(out, "Bob", "Version: 1.0"));
        assertTrue(said(out, "Bob", "Author: [lorrirex]"));
        // Two banners: one for the bare /poker and one for the unknown word. The console gets only
        // the refusal.
        assertTrue(out.stream().filter(l -> l.contains("Name: Poker")).count() == 2, "unknown word gives the banner");
        assertTrue(said(out, "console", "only player are allowed"));
    }
}
