/*
 * Carries out the four turn actions: check, raise, all in and fold. Each action first checks
 * whether the move is allowed. It then moves money through pay and updates the per-table lists of
 * Blind and the single pot. It ends in done, which tells the table and hands the turn on.
 */
package de.lorrirex.poker.main;

import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.PoolinMoneyManager;
import de.lorrirex.poker.utils.ScoreboardHandler;

import org.bukkit.entity.Player;

/**
 * The four actions of a player whose turn it is. Each tells the table and hands the turn on.
 */
public class ActionsEinsatz {

    static Poker pl = Poker.getInstance();

    /**
     * Pays what is missing to the single pot.
     */
    public static void check(Player p, String table) {
        // Only the difference to the single pot is paid. With a single pot of 20 and 10 already
        // put in, 10 is paid; a player who has matched pays 0.
        double deploy = TableDetails.singlePot.get(table) - TableDetails.einsatz.get(p);
        // A payment that takes all his money, or more, is refused here, so that amount has to go
        // through allIN.
        if (deploy >= PoolinMoneyManager.getPoolInMoney(p)) {
            p.sendMessage(Msg.cantRaiseAllin);
            return;
        }
        pay(p, table, deploy);
        pl.roundPlayers(Blind.mitgehen, table).add(p);
        done(Msg.playerCheck, p, table, deploy);
    }

    /**
     * Raises the single pot to erhöhen; every other player must act again.
     */
    public static void raise(Player p, String table) {
        double raiseTo = TableDetails.erhöhen.get(p);
        if (raiseTo <= TableDetails.singlePot.get(table)) {
            p.sendMessage(Msg.cantRaiseCheck);
            return;
        }
        double deploy = raiseTo - TableDetails.einsatz.get(p);
        if (deploy >= PoolinMoneyManager.getPoolInMoney(p)) {
            p.sendMessage(Msg.cantRaiseAllin);
            return;
        }
        pay(p, table, deploy);
        TableDetails.singlePot.put(table, raiseTo);
        // Clearing the matched list and then adding only the raiser makes Blind.nextPlayer give
        // every other betting player a turn before the round can end.
        pl.roundPlayers(Blind.mitgehen, table).clear();
        pl.roundPlayers(Blind.mitgehen, table).add(p);
        done(Msg.playerRaised, p, table, deploy);
    }

    /**
     * Pays all his money; he leaves the betting but stays in the showdown.
     */
    public static void allIN(Player p, String table) {
        double deploy = PoolinMoneyManager.getPoolInMoney(p);
        pay(p, table, deploy);
        // The stake is read after pay, so an all in above the single pot (e.g. 1000 against 20)
        // becomes the new single pot and reopens the betting. One below it leaves the single pot
        // as it is.
        if (TableDetails.einsatz.get(p) > TableDetails.singlePot.get(table)) {
            TableDetails.singlePot.put(table, TableDetails.einsatz.get(p));
            pl.roundPlayers(Blind.mitgehen, table).clear();
        }
        // Leaving inRound takes him out of the turn order, while allInner keeps him counted, so
        // nextPlayer does not end the hand for lack of players.
        pl.roundPlayers(Blind.inRound, table).remove(p);
        pl.roundPlayers(Blind.allInner, table).add(p);
        done(Msg.playerAllin, p, table, deploy);
    }

    public static void fold(Player p, String table) {
        pl.roundPlayers(Blind.inRound, table).remove(p);
        pl.roundPlayers(Blind.mitgehen, table).remove(p);
        done(Msg.playerFold, p, table, 0);
    }

    private static void pay(Player p, String table, double deploy) {
        PoolinMoneyManager.removePoolinMoney(p, deploy);
        TableDetails.einsatz.put(p, TableDetails.einsatz.get(p) + deploy);
        TableDetails.BIG_POT.put(table, TableDetails.BIG_POT.get(table) + deploy);
    }

    private static void done(String msg, Player p, String table, double deploy) {
        Msg.sendAllChat(msg.replace("[PLAYER]", p.getName()).replace("[DEPLOY]", deploy + "")
                .replace("[BIGPOT]", TableDetails.BIG_POT.get(table) + ""), table);
        for (Player ingame : pl.roundPlayers(table)) {
            ScoreboardHandler.updateScoreboard(ingame, table);
        }
        // This comes last because nextPlayer reads the lists and amounts changed above. It may
        // itself run the next player's queued check or fold.
        Blind.nextPlayer(table);
    }
}
