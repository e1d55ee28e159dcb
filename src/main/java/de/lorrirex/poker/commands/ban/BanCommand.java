/*
 * Handles the ban subcommand. After the permission check and a single-name argument check, it bans
 * through BanHandler: by name when the player is offline, by Player object when online. An online
 * target is also removed from any table through QuitHandler and told of the ban.
 */
package de.lorrirex.poker.commands.ban;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.events.QuitHandler;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.BanHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BanCommand extends SubCommand {
	
	Poker pl;
	
	public BanCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.ban.ban")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 1) {
			p.sendMessage("§c§o/poker ban <player>");
			return;
		}
		
		// Bukkit.getPlayer returns null when no online player matches, and that null selects the
		// name-based ban.
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			BanHandler.ban(args[0]);
		} else {
			BanHandler.ban(target);
			// Only a player seated at a table is passed to QuitHandler, so an unseated player is
			// banned without leaving a game.
			if(pl.getTable(target) != null) {
				QuitHandler.playerQuit(target, pl.getTable(target));
			}
			target.sendMessage("§cYou are banned!");
		}
		
		p.sendMessage("§aSuccessful!");
	}

	@Override
	public String name() {
		return pl.getCmdManager().ban;
	}

	@Override
	public String[] aliases() {
		return new String[0];
	}

}
