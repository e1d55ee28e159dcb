/*
 * Draws a poker scoreboard for each player: a sidebar with the player's two hole cards, the pot
 * totals and their own pool-in money, plus a below-name objective with each round player's pool-in
 * money as a whole number. setScoreboard builds or reuses the board and records it in score.
 * updateScoreboard redraws both objectives on the recorded board, calling setScoreboard first when
 * none is recorded.
 */
package de.lorrirex.poker.utils;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardHandler {

	/**
	 * Holds the board last given to each player, and entries here are only replaced, never
	 * removed.
	 */
	static HashMap<Player, Scoreboard> score = new HashMap<>(); 
	public static void setScoreboard(Player p, String table) {
		Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		// The player's own board is reused, so other objectives on it survive. Only the two poker
		// objectives are replaced. The main board is shared by every player, so it is never used.
		if (p.getScoreboard() != null && p.getScoreboard() != Bukkit.getScoreboardManager().getMainScoreboard()) {
			scoreboard = p.getScoreboard();
		}
		// Bukkit refuses to register an objective under a name that already exists on the board,
		// so the old one is unregistered first. The same holds for MONEY below and for both
		// objectives in updateScoreboard.
		if (scoreboard.getObjective(scoreboardOBJNAME ) != null) {
			scoreboard.getObjective(scoreboardOBJNAME ).unregister();
		}
		
		Objective obj = scoreboard.registerNewObjective(scoreboardOBJNAME , "zzz", "jjj");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§4§lPOKER");
		
		if (DeckManager.playerCards.containsKey(p)) {
			// Sidebar lines are sorted by score with the highest on top, so the cards at 10 and 9
			// sit above the spacer at 8. These calls need each stored hand to hold at least two
			// cards.
			obj.getScore(DeckManager.playerCards.get(p).get(0).getKartenName()).setScore(10);
			obj.getScore(DeckManager.playerCards.get(p).get(1).getKartenName()).setScore(9);
		}
		obj.getScore("").setScore(8);

        if (scoreboard.getObjective(scoreboardMONEY ) != null) {
            scoreboard.getObjective(scoreboardMONEY ).unregister();
        }

        Objective money = scoreboard.registerNewObjective(scoreboardMONEY , scoreboardMONEY  + "POKER", scoreboardMONEY  + "POKER");
        money.setDisplaySlot(DisplaySlot.BELOW_NAME);
        
    	for (Player inround : Poker.getInstance().roundPlayers(Blind.inRound, table)) {
    		// The cast drops the fraction, so 12.7 shows as 12.
    		money.getScore(inround).setScore((int) (PoolinMoneyManager.getPoolInMoney(inround)));
    	}
		
		score.put(p, scoreboard);
		p.setScoreboard(scoreboard);

	}
	static String scoreboardOBJNAME = "POKERNORMAL";
	static String scoreboardMONEY= "MONEY";

	public static void updateScoreboard(Player p, String table) {
		if (!score.containsKey(p)) {
			setScoreboard(p, table);
		}
		
		Scoreboard board = score.get(p);

		if (board.getObjective(scoreboardOBJNAME ) != null) {
			board.getObjective(scoreboardOBJNAME ).unregister();
		}
		
		Objective obj = board.registerNewObjective(scoreboardOBJNAME , "zzz", "jjj");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§4§lPOKER");
		
		if (DeckManager.playerCards.containsKey(p)) {
			obj.getScore(DeckManager.playerCards.get(p).get(0).getKartenName()).setScore(10);
			obj.getScore(DeckManager.playerCards.get(p).get(1).getKartenName()).setScore(9);
		}
		obj.getScore("").setScore(8);

			// Sidebar entries are unique by their text, so each spacer uses a different
			// blank-looking string ("", "§j ", "§3  ") to show as its own line.
			obj.getScore("§4Big pot").setScore(7);
			obj.getScore("§4§l" + TableDetails.BIG_POT.get(table)).setScore(6);
			
			obj.getScore("§j ").setScore(5);
			
			obj.getScore("§bSingle pot").setScore(4);
			obj.getScore("§b§l" + TableDetails.singlePot.get(table)).setScore(3);
				
			obj.getScore("§3  ").setScore(2);
		
		obj.getScore("§6Money").setScore(1);
		obj.getScore("§6§l" + PoolinMoneyManager.getPoolInMoney(p)).setScore(0);

        if (board.getObjective(scoreboardMONEY ) != null) {
            board.getObjective(scoreboardMONEY ).unregister();
        }

        Objective money = board.registerNewObjective(scoreboardMONEY , scoreboardMONEY  + "POKER", scoreboardMONEY  + "POKER");
        money.setDisplaySlot(DisplaySlot.BELOW_NAME);
        
    	for (Player inround : Poker.getInstance().roundPlayers(Blind.inRound, table)) {
    		money.getScore(inround).setScore((int) (PoolinMoneyManager.getPoolInMoney(inround)));
    	}
		
	}
}
