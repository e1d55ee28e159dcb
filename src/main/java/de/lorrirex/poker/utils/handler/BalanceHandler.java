/*
 * Keeps player balances in the economy returned by getEco, or in PlayerMoney.yml under the player
 * name plus ".amount" when getEco is null. Every method checks getEco on each call and takes only
 * one branch, so file balances and economy balances are never merged. The file is loaded once when
 * the class is initialised and rewritten in full after each change on the file side. Each
 * operation has a String and a Player overload, and the Player form keys the file by getName().
 */
package de.lorrirex.poker.utils.handler;

import de.lorrirex.poker.main.Poker;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BalanceHandler {
	
	static Poker pl = Poker.getInstance();
	
	static File file = new File(pl.getDataFolder()+"/data", "PlayerMoney.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * A missing entry counts as 0, so adding 25 to an unknown name stores 25.
	 */
	public static void addMoney(String p, double amount) {
		if(pl.getEco() == null) {
			
			double current = 0;
			if(cfg.contains(p+".amount")) {
				current = cfg.getDouble(p+".amount");
			}
			cfg.set(p +".amount", current+amount);
			save();
		} else {
			pl.getEco().depositPlayer(p, amount);
		}
		
	}
	
	public static void addMoney(Player p, double amount) {
		if(pl.getEco() == null) {
			double current = 0;
			if(cfg.contains(p.getName()+".amount")) {
				current = cfg.getDouble(p.getName()+".amount");
			}
			cfg.set(p.getName() +".amount", current+amount);
			save();
		} else {
			pl.getEco().depositPlayer(p, amount);
		}
		
	}
	
	/**
	 * In file mode the balance is clamped at zero, so a stored 30 minus 50 becomes 0, not -20. The
	 * economy branch passes the amount on unchanged.
	 */
	public static void removeMoney(String p, double amount) {
		if(pl.getEco() == null) {
			double current = 0;
			if(cfg.contains(p+".amount")) {
				current = cfg.getDouble(p+".amount");
			}
			double newMoney = current - amount;
			if(newMoney < 0) {
				newMoney = 0;
			}
			cfg.set(p +".amount", newMoney);
			save();
		} else {
			pl.getEco().withdrawPlayer(p, amount);
		}
		
	}
	
	public static void removeMoney(Player p, double amount) {
		if(pl.getEco() == null) {
			double current = 0;
			if(cfg.contains(p.getName()+".amount")) {
				current = cfg.getDouble(p.getName()+".amount");
			}
			double newMoney = current - amount;
			if(newMoney < 0) {
				newMoney = 0;
			}
			cfg.set(p.getName() +".amount", newMoney);
			save();
		} else {
			pl.getEco().withdrawPlayer(p, amount);
		}
		
	}
	
	/**
	 * With an economy, the balance is set by withdrawing the whole current balance and then
	 * depositing the new amount.
	 */
	public static void setMoney(String p, double amount) {
		if(pl.getEco() == null) {
			cfg.set(p +".amount", amount);
			save();
		} else {
			pl.getEco().withdrawPlayer(p, pl.getEco().getBalance(p));
			pl.getEco().depositPlayer(p, amount);
		}
		
	}
	
	public static void setMoney(Player p, double amount) {
		if(pl.getEco() == null) {
			cfg.set(p.getName() +".amount", amount);
			save();
		} else {
			pl.getEco().withdrawPlayer(p, pl.getEco().getBalance(p));
			pl.getEco().depositPlayer(p, amount);
		}
		
	}
	
	/**
	 * Checks for the name section first, so a player never written to the file reads as 0.0.
	 */
	public static double getMoney(String p) {
		if(pl.getEco() == null) {
			if(!cfg.contains(p)) return 0.0;
			return cfg.getDouble(p+".amount");
		} else {
			return pl.getEco().getBalance(p);
		}
		
	}
	
	public static double getMoney(Player p) {
		if(pl.getEco() == null) {
			if(!cfg.contains(p.getName())) return 0.0;
			return cfg.getDouble(p.getName()+".amount");
		} else {
			return pl.getEco().getBalance(p);
		}
		
	}
	
	private static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("§3Poker §6> §cError: Could not save PlayerMoney.yml");
		}
	}
}
