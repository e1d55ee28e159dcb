/*
 * Starts a server of its own in a new temporary directory and registers an Economy before
 * loadPlugin. The plug-in then reads and changes balances through that economy instead of storing
 * them in PlayerMoney.yml. Bank keeps the balances in the shared static map, which the test reads
 * afterwards to check what the eco commands did.
 */
package de.lorrirex.poker.commands;

import static de.lorrirex.poker.StandIn.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.Test;

/**
 * Balances with a Vault economy registered before the plug-in starts: balances go to it, not to
 * PlayerMoney.yml.
 */
class VaultBalanceTest {

    /**
     * Keyed by player name; a name missing from the map counts as 0.0.
     */
    static HashMap<String, Double> balances = new HashMap<>();

    /**
     * The OfflinePlayer overloads go through the player's name, and a withdrawal is a deposit of
     * the negated amount, so a balance can go below zero. Each change returns null as its
     * response.
     */
    static class Bank implements Economy {
        public double getBalance(String name) {
            return balances.getOrDefault(name, 0.0);
        }

        public double getBalance(OfflinePlayer player) {
            return getBalance(player.getName());
        }

        public EconomyResponse depositPlayer(String name, double amount) {
            balances.put(name, getBalance(name) + amount);
            return null;
        }

        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            return depositPlayer(player.getName(), amount);
        }

        public EconomyResponse withdrawPlayer(String name, double amount) {
            return depositPlayer(name, -amount);
        }

        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            return depositPlayer(player.getName(), -amount);
        }
    }

    @Test
    void balancesGoToTheRegisteredEconomy() throws Exception {
        File dir = Files.createTempDirectory("poker").toFile();
        CraftServer server = new CraftServer(dir, System.out);
        // This has to come before loadPlugin so the economy is already registered when the plug-in
        // starts.
        server.getServicesManager().register(Economy.class, new Bank(), null, ServicePriority.Normal);
        server.loadPlugin();
        server.perform("join Alice op");
        server.perform("join Bob");

        server.perform("Alice /pokerEco giveMoney Bob 50");
        // Ghost never joined and had no balance, so removing 5 leaves -5.0 in the map.
        server.perform("Alice /pokerEco removeMoney Ghost 5");
        server.perform("Alice /pokerEco setMoney Alice 20");
        List<String> out = server.perform("Alice /pokerEco getMoney Bob");

        assertTrue(said(out, "Alice", "Bob: 50.0"));
        assertEquals(-5.0, balances.get("Ghost"), "the economy decides, no clamping at 0");
        assertEquals(20.0, balances.get("Alice"));
        // No PlayerMoney.yml exists, so every balance went only to Bank.
        assertFalse(new File(dir, "plugins/Poker/data/PlayerMoney.yml").exists());
    }
}
