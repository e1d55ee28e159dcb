/*
 * Stores bans in Bans.yml as top-level keys of player names, and being banned means only that the
 * key exists. A Player ban stores the player's UUID as the value, a name-only ban stores a fixed
 * placeholder string, and every change is written straight to disk.
 */
package de.lorrirex.poker.utils.handler;

import de.lorrirex.poker.main.Poker;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BanHandler {
	
	static Poker pl = Poker.getInstance();
	
	static File file = new File(pl.getDataFolder()+"/data", "Bans.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void ban(Player p) {
		cfg.set(p.getName(), p.getUniqueId().toString());
		save();
	}
	
	public static void unban(Player p) {
		if(cfg.contains(p.getName())) {
			cfg.set(p.getName(), null);
		}
		save();
	}
	
	public static boolean isBanned(Player p) {
		return cfg.contains(p.getName());
	}
	
	/**
	 * The name is used exactly as given, so it must match getName() for the Player-based checks to
	 * find it.
	 */
	public static void ban(String player) {
		cfg.set(player, "unkown");
		save();
	}
	
	public static void unban(String player) {
		if(cfg.contains(player)) {
			cfg.set(player, null);
		}
		save();
	}
	
	public static boolean isBanned(String player) {
		return cfg.contains(player);
	}
	
	private static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("§3Poker §6> §cError: Could not save Bans.yml");
		}
	}

}
