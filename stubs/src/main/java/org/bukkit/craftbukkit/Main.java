// Stand-in for CraftBukkit (stubs/): the console program that runs the plug-in on the stand-in server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;

/** Enables the plug-in, performs one action per line of standard input, then disables it. */
public final class Main {

    public static void main(String[] args) throws IOException {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            server.perform(line);
        }
        server.disablePlugin();
    }
}
