package de.lorrirex.poker.main;

import de.lorrirex.poker.commands.manager.CommandManager;
import de.lorrirex.poker.events.EventManager;
import de.lorrirex.poker.gamestates.manager.GameStateManager;

import java.util.ArrayList;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. The instance is set first in onEnable, since many classes read
 * Poker.getInstance() in their static initialisers.
 */
public class Poker extends JavaPlugin {

    private static Poker instance;

    /**
     * Table name to the players seated there, in seat order.
     */
    public HashMap<String, ArrayList<Player>> inPoker = new HashMap<>();

    private CommandManager cmdManager;
    private GameStateManager gameStateManager;
    private Economy eco;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();

        // Without a Vault economy the balances live in data/PlayerMoney.yml.
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
            eco = rsp.getProvider();
        }

        gameStateManager = new GameStateManager(this);
        cmdManager = new CommandManager(this);
        new EventManager(this);
    }

    public static Poker getInstance() {
        return instance;
    }

    public CommandManager getCmdManager() {
        return cmdManager;
    }

    public GameStateManager getGameStateManager() {
        return gameStateManager;
    }

    public Economy getEco() {
        return eco;
    }

    /**
     * The table whose seated players include p, or null.
     */
    public String getTable(Player p) {
        for (String table : inPoker.keySet()) {
            if (inPoker.get(table).contains(p)) {
                return table;
            }
        }
        return null;
    }

    public ArrayList<Player> roundPlayers(String table) {
        return roundPlayers(inPoker, table);
    }

    /**
     * The table's live list in that map; an empty one is put there when there is none.
     */
    public ArrayList<Player> roundPlayers(HashMap<String, ArrayList<Player>> map, String table) {
        if (!map.containsKey(table)) {
            map.put(table, new ArrayList<>());
        }
        return map.get(table);
    }
}
