package de.lorrirex.poker;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;

/**
 * The plug-in enabled in the stand-in server, in a new folder, with the given config.yml lines
 * over the plug-in's defaults. Each test class runs in its own JVM (see the pom).
 */
public class StandIn {

    public final File dir;
    public final CraftServer server;

    public StandIn(String... configLines) throws IOException {
        dir = Files.createTempDirectory("poker").toFile();
        if (configLines.length > 0) {
            File config = new File(dir, "plugins/Poker/config.yml");
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), Arrays.asList(configLines), StandardCharsets.UTF_8);
        }
        server = new CraftServer(dir, System.out);
        server.loadPlugin();
    }

    /**
     * Performs the actions, one a line as the console program reads them; returns what was printed.
     */
    public List<String> run(String... actions) {
        List<String> lines = new ArrayList<>();
        for (String action : actions) {
            lines.addAll(server.perform(action));
        }
        return lines;
    }

    /**
     * Whether one of the lines reached who and contains the text.
     */
    public static boolean said(List<String> lines, String who, String text) {
        for (String line : lines) {
            if (line.startsWith("[" + who + "] ") && line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Seats the players and runs 2 s: blinds, cards, the first turn. The op Alice must be online.
     */
    public List<String> deal(String table, String... names) {
        List<String> out = seat(table, names);
        out.addAll(run("wait 2"));
        return out;
    }

    /**
     * Connects the players, gives each 1000 and a seat at the table and seats them (join, Accept):
     * with enough of them the blinds are paid.
     */
    public List<String> seat(String table, String... names) {
        List<String> out = new ArrayList<>();
        for (String name : names) {
            out.addAll(run("join " + name, "Alice /pokerEco giveMoney " + name + " 1000",
                    "Alice /pokerSet setTable addNumber " + table));
        }
        for (String name : names) {
            out.addAll(run(name + " /poker join " + table, name + " click 17"));
        }
        return out;
    }

    public String file(String path) throws IOException {
        File f = new File(dir, "plugins/Poker/" + path);
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }
}
