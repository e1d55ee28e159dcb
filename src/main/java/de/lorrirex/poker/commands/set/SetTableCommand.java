/*
 * Saves the player's current location as a numbered seat of a table, either at an explicit number
 * or, with the keyword addNumber, at the number after the stored seat count. It needs a permission
 * and exactly two arguments.
 */
package de.lorrirex.poker.commands.set;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.TableHandler;

import org.bukkit.entity.Player;

public class SetTableCommand extends SubCommand {

    Poker pl;

    public SetTableCommand(Poker pl) {
        this.pl = pl;
    }

    @Override
    public void onCommand(Player p, String[] args) {
        if (!p.hasPermission("poker.set.table")) {
            p.sendMessage("§cYou don't have the permission to execute this command.");
            return;
        }

        if (args.length != 2) {
            p.sendMessage("§c§o/pokerSet setTable addNumber <table>");
            p.sendMessage("§c§o/pokerSet setTable <table> <number>");
            return;
        }


        // The keyword is matched ignoring case, so a first argument of "addnumber" always takes
        // this branch, even if a table has that name.
        if (args[0].equalsIgnoreCase("addNumber")) {
            // With three seats stored, the new seat becomes number 4.
            int nr = TableHandler.getAllLocation(args[1]).size() + 1;
            TableHandler.setLocation(args[1], nr, p.getLocation());
            p.sendMessage("§a[NR] for table [TABLE] saved.".replace("[NR]", nr + "").replace("[TABLE]", args[1]));

        } else {
            try {

                // The number is parsed before the save, so "x" stores nothing and only the error
                // line is sent.
                TableHandler.setLocation(args[0], Integer.parseInt(args[1]), p.getLocation());
                p.sendMessage("§a[NR] for table [TABLE] saved.".replace("[NR]", args[1]).replace("[TABLE]", args[0]));
            } catch (NumberFormatException e) {
                p.sendMessage("§cThere was a number expected.");
            }
        }


    }

    @Override
    public String name() {
        return pl.getCmdManager().setTable;
    }

    @Override
    public String[] aliases() {
        return new String[]{"set", "tableSet", "setArena", "setRound"};
    }
}
