/*
 * Handles setMoney: a holder of poker.eco.set gives a player name and an amount, and the balance
 * is overwritten through BalanceHandler rather than adjusted, by Player when online and by name
 * otherwise.
 */
package de.lorrirex.poker.commands.eco;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.BalanceHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SetMoneyCommand extends SubCommand {
	
	Poker pl;
	
	public SetMoneyCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.eco.set")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 2) {
			p.sendMessage("§c§o/pokerEco setMoney <player> <money>");
			return;
		}
		
		double money;
		try {
			// Parsing happens before the player lookup, so a bad number ends the command before
			// any balance is touched.
			money = Double.parseDouble(args[1]);
		} catch(NumberFormatException e) {
			p.sendMessage("§cThere was a number expected.");
			return;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		// A non-null result means the player is online, so the Player-based setter is used;
		// otherwise the raw name is passed.
		if(target != null) {
			BalanceHandler.setMoney(target, money);
		} else {
			BalanceHandler.setMoney(args[0], money);
		}
		
		p.sendMessage("§aSuccessful!");
	}

	@Override
	public String name() {
		return pl.getCmdManager().setMoney;
	}

	@Override
	public String[] aliases() {
		// Extra names for this subcommand, returned alongside the configured name from name().
		return new String[] {"setMoney", "setBalance", "setBal", "balanceSet", "moneySet"};
	}

}
