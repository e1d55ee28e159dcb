/*
 * Handles the unban subcommand in the same way BanCommand handles a ban: after the permission and
 * one-argument checks, it lifts the ban through BanHandler.
 */
package de.lorrirex.poker.commands.ban;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.BanHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class UnBanCommand extends SubCommand {
	
	Poker pl;
	
	public UnBanCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.ban.unban")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 1) {
			p.sendMessage("§c§o/poker unban <player>");
			return;
		}
		
		// An online match is unbanned by Player object and told so. Otherwise the raw name goes to
		// BanHandler, with no check that such a player exists.
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			BanHandler.unban(args[0]);	
		} else {
			BanHandler.unban(target);
			target.sendMessage("§aYou are unbanned");
		}
		
		p.sendMessage("§aSuccessful!");
	}

	@Override
	public String name() {
		return pl.getCmdManager().unban;
	}

	@Override
	public String[] aliases() {
		return new String[0];
	}

}
