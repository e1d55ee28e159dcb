/*
 * Handles the delete-table subcommand: after a permission check, one argument removes a whole
 * table through TableHandler and two arguments remove only the seat with the given number. Any
 * other argument count prints both usages and changes nothing.
 */
package de.lorrirex.poker.commands.set;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.TableHandler;

import org.bukkit.entity.Player;

public class DeleteTableCommand extends SubCommand {

    Poker pl;

    public DeleteTableCommand(Poker pl) {
        this.pl = pl;
    }

    @Override
    public void onCommand(Player p, String[] args) {
        if (!p.hasPermission("poker.set.delete")) {
            p.sendMessage("§cYou don't have the permission to execute this command.");
            return;
        }

        // Arguments here start at the table name, so a count outside one or two stops before
        // anything is removed.
        if (args.length != 1 && args.length != 2) {
            p.sendMessage("§c§o/poker deleteTable <table>");
            p.sendMessage("§c§o/poker deleteTable <table> <number>");
            return;
        }

        String table = args[0];
        if (args.length == 1) {

            // Every seat goes, whatever its number.
            TableHandler.removeTable(table);
        } else {
            // A non-numeric seat such as "abc" returns from the catch, so the success line below
            // is skipped.
            try {

                TableHandler.removeLocation(table, Integer.parseInt(args[1]));

            } catch (NumberFormatException e) {
                p.sendMessage("§cThere was a number expected.");
                return;
            }
        }

        p.sendMessage("§aSuccessful deleted.");
    }

    @Override
    public String name() {
        return pl.getCmdManager().deleteTable;
    }

    @Override
    public String[] aliases() {
        return new String[]{"deltable", "tableDel", "tableDelete", "deleteRound", "deleteArena", "arenaDelete"};
    }

}
