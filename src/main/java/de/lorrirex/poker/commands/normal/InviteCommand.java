/*
 * Records an invitation of another online player to the sender's current table. The target then
 * gets a clickable chat line that runs /poker join for that table.
 */
package de.lorrirex.poker.commands.normal;

import de.lorrirex.poker.commands.manager.SubCommand;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.PacketManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class InviteCommand extends SubCommand {

    Poker pl;

    public InviteCommand(Poker pl) {
        this.pl = pl;
    }

    /**
     * Keyed by the invited player with the table name as value, so each player holds at most one
     * invite and a newer invite replaces the older one. JoinCommand checks this map before letting
     * anyone into a private table.
     */
    public static HashMap<Player, String> invite = new HashMap<>();

    @Override
    public void onCommand(Player p, String[] args) {
        if(pl.getTable(p) == null) {
           p.sendMessage("§cYou are not in a round.");
           return;
        }
        String table = pl.getTable(p);

        if(args.length != 1) {
            p.sendMessage("§c§o/poker invite <player>");
            return;
        }
        Player target = Bukkit.getPlayer(args[0]);

        if(target == null) {
            p.sendMessage("§cThis player offline");
            return;
        }
        invite.put(target, table);
        PacketManager.sendChat(target, "§aYou have been invited to a poker table §6[TABLE]".replace("[TABLE]", table), "/poker join " + table, "click to join");
        p.sendMessage("§aInvite has been sent.");
    }

    @Override
    public String name() {
        return pl.getCmdManager().invite;
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
