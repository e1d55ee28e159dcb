/*
 * Starts a private table for the sender after ban, poker.create.private permission and
 * table-existence checks. The chosen table must have stored locations and no current game state;
 * the creation GUI is then opened with privacy private.
 */
package de.lorrirex.poker.commands.normal;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.gui.poolin_money.PoolinInventory;
import de.lorrirex.poker.utils.handler.BanHandler;
import de.lorrirex.poker.utils.handler.PacketManager;
import de.lorrirex.poker.utils.handler.TableHandler;

import java.util.Random;

import org.bukkit.entity.Player;

public class CreateCommand extends SubCommand {

    Poker pl;
    public CreateCommand(Poker pl) {
        this.pl = pl;
    }

    @Override
    public void onCommand(Player p, String[] args) {
        if(BanHandler.isBanned(p)) {
           p.sendMessage("§cYou are banned!");
           return;
        } else if(!p.hasPermission("poker.create.private")) {
            p.sendMessage("§cYou don't have the permission to execute this command.");
            return;
        } else if(TableHandler.getAllTable().size() == 0) {
            p.sendMessage("§cThere are no tables yet. Please call an admin. For help /poker help set");
            return;
        }

        // A random table is picked first and replaced only when exactly one argument is given, so
        // with two or more arguments the random table is kept.
        String table = TableHandler.getAllTable().get(new Random().nextInt(TableHandler.getAllTable().size()));
        if(args.length == 1) {
            table = args[0];
        }

        // A table with no stored locations counts as unknown, and the reply is a clickable chat
        // line that runs /poker list.
        if(TableHandler.getAllLocation(table).isEmpty()) {
            PacketManager.sendChat(p, "§cInvalid table. For a list type: /poker list", "/poker list", "click to see a list");
            return;
        }

        if(pl.getGameStateManager().getCurrentGameState(table) == null) {
            PoolinInventory.openCreateInventory(p, table, "private");
        } else {
            p.sendMessage("§6Table is already opened!");
        }
    }

    @Override
    public String name() {
        return pl.getCmdManager().create;
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
