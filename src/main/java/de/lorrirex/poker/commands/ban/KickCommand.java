/*
 * Handles the kick subcommand: a holder of poker.ban.kick names an online player, who is taken out
 * of their table through QuitHandler and notified. Unlike a ban, nothing is stored, and an offline
 * name is refused.
 */
package de.lorrirex.poker.commands.ban;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.events.QuitHandler;
import de.lorrirex.poker.main.Poker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class KickCommand extends SubCommand {
	
	Poker pl;
	
	public KickCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.ban.kick")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 1) {
			p.sendMessage("§c§o/poker kick <player>");
			return;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		
		if(target == null) {
			p.sendMessage("§cThis player offline");
			return;
		}
		// Players not at a table skip QuitHandler and only receive the kick message.
		if(pl.getTable(target) != null) {
			QuitHandler.playerQuit(target, pl.getTable(target));
		}
		
		target.sendMessage("§cYou were kicked!");
		p.sendMessage("§aSuccessful!");
	}

	@Override
	public String name() {
		return pl.getCmdManager().kick;
	}

	@Override
	public String[] aliases() {
		return new String[0];
	}

}
