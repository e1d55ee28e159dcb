/*
 * Handles removeMoney: after the permission check and the two-argument check, it parses the amount
 * and deducts it through BalanceHandler, using the online Player when found and the typed name
 * otherwise.
 */
package de.lorrirex.poker.commands.eco;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.BalanceHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RemoveMoneyCommand extends SubCommand {
	
	Poker pl;
	
	public RemoveMoneyCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.eco.remove")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 2) {
			p.sendMessage("§c§o/pokerEco removeMoney <player> <money>");
			return;
		}
		
		double money;
		try {
			// The amount is not range-checked here: a negative or fractional value is passed on as
			// parsed, and only text that fails to parse is rejected.
			money = Double.parseDouble(args[1]);
		} catch(NumberFormatException e) {
			p.sendMessage("§cThere was a number expected.");
			return;
		}
		
		// Bukkit.getPlayer yields null for offline names, which selects the name-based removal
		// below.
		Player target = Bukkit.getPlayer(args[0]);
		
		if(target != null) {
			BalanceHandler.removeMoney(target, money);
		} else {
			BalanceHandler.removeMoney(args[0], money);
		}
		
		p.sendMessage("§aSuccessful!");
	}

	@Override
	public String name() {
		return pl.getCmdManager().removeMoney;
	}

	@Override
	public String[] aliases() {
		// Extra names for this subcommand, returned alongside the configured name from name().
		return new String[] {"removeBalance", "remove", "Balremove", "moneyRemove"};
	}

}
