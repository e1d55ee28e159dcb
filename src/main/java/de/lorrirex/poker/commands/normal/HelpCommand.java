/*
 * Prints usage text for the poker subcommands, with the argument count choosing between the player
 * list, a usage hint and one of two admin lists.
 */
package de.lorrirex.poker.commands.normal;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;

import org.bukkit.entity.Player;

public class HelpCommand extends SubCommand {

    Poker pl;

    public HelpCommand(Poker pl) {
        this.pl = pl;
    }

    @Override
    public void onCommand(Player p, String[] args) {
        // No words gives the player command list, and two or more words give only the one-line
        // usage hint.
        if(args.length == 0) {
            p.sendMessage("§3Poker §6> §6-----------------------");
            p.sendMessage("§3Poker §6> §a§o/poker list §c- §6List every arena in a gui.");
            p.sendMessage("§3Poker §6> §a§o/poker join (arena) §c- §6Join a random or a specified arena. If the arena is empty you create a public one automatically.");
            p.sendMessage("§3Poker §6> §a§o/poker quit §c- §6Quit your current arena.");
            p.sendMessage("§3Poker §6> §a§o/poker create (arena) §c- §6Create a private round");
            p.sendMessage("§3Poker §6> §a§o/poker invite <player> §c- §6If you created a private round, you need to invite the player.");
            p.sendMessage("§3Poker §6> §a§o/poker help set/eco §c- Gets information about admin commands.");
            return;
        } else if (args.length != 1){
            p.sendMessage("§c§o/poker help set/eco");
            return;
        }
        // Only set is matched, ignoring case. Every other single word, eco or not, falls through
        // to the money list, so /poker help foo prints the eco commands.
        if(args[0].equalsIgnoreCase("set")) {
            p.sendMessage("§3Poker §6> §6-----------------------");
            p.sendMessage("§3Poker §6> §a§o/poker setTable <table> <nr> §c- §6Set a number of a table.");
            p.sendMessage("§3Poker §6> §a§o/poker setTable addNumber <table> §c- §6Adds a number to the table.");
            p.sendMessage("§3Poker §6> §a§o/poker deleteTable <table> <nr> §c- §6Delete a number or a whole table.");
        } else {
            p.sendMessage("§3Poker §6> §6-----------------------");
            p.sendMessage("§3Poker §6> §a§o/poker giveMoney <player> <amount> §c- §6Gives a player money.");
            p.sendMessage("§3Poker §6> §a§o/poker removeMoney <player> <amount> §c- §6Removes a player money.");
            p.sendMessage("§3Poker §6> §a§o/poker setMoney <player> <amount> §c- §6Set a player money.");
            p.sendMessage("§3Poker §6> §a§o/poker getMoney <player> §c- §6Gets a player money.");
        }
    }

    /**
     * Reads the help word from the command manager's public field, so changing that field renames
     * the subcommand for lookup.
     */
    @Override
    public String name() {
        return pl.getCmdManager().help;
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
