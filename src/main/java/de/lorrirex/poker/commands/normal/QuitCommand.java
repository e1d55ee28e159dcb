/*
 * Lets a player leave their current table: it looks up the table through the plugin and hands the
 * player and table to QuitHandler.playerQuit, refusing when the player is at no table.
 */
package de.lorrirex.poker.commands.normal;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.events.QuitHandler;
import de.lorrirex.poker.main.Poker;

import org.bukkit.entity.Player;

public class QuitCommand extends SubCommand {

    Poker pl;

    public QuitCommand(Poker pl) {
        this.pl = pl;
    }

    @Override
    public void onCommand(Player p, String[] args) {
        if(pl.getTable(p) == null) {
            p.sendMessage("§cYou are not in a round.");
            return;
        }
        String table = pl.getTable(p);
        QuitHandler.playerQuit(p, table);
    }

    @Override
    public String name() {
        return pl.getCmdManager().quit;
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
