/*
 * Handles giveMoney: it checks the permission and that there are two arguments, parses the amount,
 * then credits it through BalanceHandler, by Player when the name matches an online player and by
 * name otherwise.
 */
package de.lorrirex.poker.commands.eco;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.BalanceHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GiveMoneyCommand extends SubCommand {
	
	Poker pl;
	
	public GiveMoneyCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.eco.give")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 2) {
			p.sendMessage("§c§o/pokerEco giveMoney <player> <money>");
			return;
		}
		
		double money;
		try {
			// Any text Double.parseDouble accepts passes, including negative values and forms like
			// 1e3; only unparseable text stops the command.
			money = Double.parseDouble(args[1]);
		} catch(NumberFormatException e) {
			p.sendMessage("§cThere was a number expected.");
			return;
		}
		
		// Null means no online match, which switches to the name-keyed balance call.
		Player target = Bukkit.getPlayer(args[0]);
		if(target != null) {
			BalanceHandler.addMoney(target, money);
		} else {
			BalanceHandler.addMoney(args[0], money);
		}
		
		p.sendMessage("§aSuccessful");
	}

	@Override
	public String name() {
		return pl.getCmdManager().giveMoney;
	}

	@Override
	public String[] aliases() {
		return new String[] {"giveEco", "giveBalance"};
	}

}
