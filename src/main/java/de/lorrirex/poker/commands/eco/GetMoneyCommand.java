/*
 * Handles getMoney under /pokerEco: a holder of poker.eco.get passes one player name and gets back
 * that name's balance from BalanceHandler.
 */
package de.lorrirex.poker.commands.eco;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.BalanceHandler;

import org.bukkit.entity.Player;

public class GetMoneyCommand extends SubCommand {
	
	Poker pl;
	
	public GetMoneyCommand(Poker pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(!p.hasPermission("poker.eco.get")) {
			p.sendMessage("§cYou don't have the permission to execute this command.");
			return;
		}

		if(args.length != 1) {
			p.sendMessage("§c§o/pokerEco getMoney <player>");
			return;
		}
		
		// The name is looked up exactly as typed, with no Bukkit lookup, so offline players can be
		// queried too.
		p.sendMessage(args[0] + ": " + BalanceHandler.getMoney(args[0]));
		
	}

	@Override
	public String name() {
		return pl.getCmdManager().getMoney;
	}

	@Override
	public String[] aliases() {
		return new String[0];
	}

}
