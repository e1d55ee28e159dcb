/*
 * Persists table seat positions in Tables.yml under table.nr, with World, X, Y, Z, Yaw and Pitch
 * entries, and rebuilds Location objects from them. setLocation, removeLocation and removeTable
 * change the loaded copy and then save the whole file at once. SpawnHandler reads the seats back
 * through getAllLocation.
 */
package de.lorrirex.poker.utils.handler;

import de.lorrirex.poker.main.Poker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class TableHandler {
	
	static Poker pl = Poker.getInstance();
	
	static File file = new File(pl.getDataFolder()+"/data", "Tables.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Walks the seat keys in the order the section holds them and parses each as an int, so a
	 * non-numeric key throws. Removed seat numbers are skipped, so list index and seat number can
	 * differ: seats 1 and 3 give indices 0 and 1.
	 */
	public static ArrayList<Location> getAllLocation(String table) {
		ArrayList<Location> list = new ArrayList<>();
		if(!cfg.contains(table)) return list;
		for(String nr : cfg.getConfigurationSection(table+".").getKeys(false)) {
			list.add(getLocation(table, Integer.parseInt(nr)));
		}
		return list;
	}
	
	public static ArrayList<String> getAllTable() {
		ArrayList<String> list = new ArrayList<>();
		for(String tables : cfg.getConfigurationSection("").getKeys(false)) {
			list.add(tables);
		}
		return list;
	}
	
	/**
	 * Returns null when the seat is not stored. Yaw and pitch are read as doubles and narrowed
	 * back to float.
	 */
	public static Location getLocation(String table, int nr) {
		if(!cfg.contains(table+"."+nr)) return null;
		World world = Bukkit.getWorld(cfg.getString(table+"."+nr+".World"));
		double x = cfg.getDouble(table+"."+nr+".X");
		double y = cfg.getDouble(table+"."+nr+".Y");
		double z = cfg.getDouble(table+"."+nr+".Z");
		float yaw = (float)cfg.getDouble(table+"."+nr+".Yaw");
		float pitch = (float)cfg.getDouble(table+"."+nr+".Pitch");
				
		return new Location(world, x, y, z, yaw, pitch);
	}
	
	public static void setLocation(String table, int nr, Location loc) {
		cfg.set(table+"."+nr+".World", loc.getWorld().getName());
		cfg.set(table+"."+nr+".X", loc.getX());
		cfg.set(table+"."+nr+".Y", loc.getY());
		cfg.set(table+"."+nr+".Z", loc.getZ());
		cfg.set(table+"."+nr+".Yaw", loc.getYaw());
		cfg.set(table+"."+nr+".Pitch", loc.getPitch());
		save();
	}
	
	public static void removeLocation(String table, int nr) {
		cfg.set(table+"."+nr, null);
		save();
	}
	
	public static void removeTable(String table) {
		cfg.set(table, null);
		save();
	}
	
	private static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("§3Poker §6> §cError: Could not save Tables.yml");
		}
	}

}
