/*
 * Opens a hand by giving the table empty all-in and call lists, zero pots and zero stakes for each
 * round player, then moving the dealer one seat on. It charges the small and big blind to the two
 * seats after the dealer. A player who cannot pay is announced and removed through QuitHandler. A
 * task scheduled for WAITING_SECS later moves the table to preflop, or to the ending state if
 * fewer than two players remain. stop cancels that task if the hand is left first.
 */
package de.lorrirex.poker.gamestates.init;

import de.lorrirex.poker.events.QuitHandler;
import de.lorrirex.poker.gamestates.manager.GameStates;
import de.lorrirex.poker.main.Blind;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.main.TableDetails;
import de.lorrirex.poker.utils.Msg;
import de.lorrirex.poker.utils.PoolinMoneyManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StartingState extends GameStates {
	Poker pl;
	
	public StartingState(Poker plugin) {
		pl = plugin;
	}
	
	/**
	 * This aliases the same map as Blind.dealerNR, so writes under either name are shared.
	 */
	HashMap<String, Integer> dealerNR = Blind.dealerNR;
	/**
	 * The delayed start of the deal, cancelled when the hand ends before it.
	 */
	static HashMap<String, Integer> dealTask = new HashMap<>();
	
	
	@Override
	public void start(String table) {
		// Runs before the blinds are paid and gives the hand empty lists and zero pots and stakes.
		Blind.allInner.put(table, new ArrayList<>());
		Blind.mitgehen.put(table, new ArrayList<>());
		TableDetails.BIG_POT.put(table, 0.0);
		TableDetails.singlePot.put(table, 0.0);
		for(Player inround : pl.roundPlayers(Blind.inRound, table)) {
			TableDetails.einsatz.put(inround, 0.0);
			TableDetails.erhöhen.put(inround, 0.0);
		}
		
		if(!dealerNR.containsKey(table)) {
			// Starting at -1 makes the first nextPlayer call give seat 0 as the first dealer.
			dealerNR.put(table, -1);
		}
		int dealerInt = nextPlayer(dealerNR.get(table), table);
		dealerNR.put(table, dealerInt);
        Blind.roundRow.put(table, dealerInt);
		// Each call also overwrites Blind.roundRow, so after the next line it holds the big
		// blind's seat, not the dealer's. With three players and dealer 0, the small blind is seat
		// 1 and the big blind seat 2. With two players the big blind wraps back to the dealer's
		// seat 0.
		final Player firstPlayer = getPlayerNextDealer(Blind.dealerNR.get(table), 1,table);
		final Player secondPlayer = getPlayerNextDealer(Blind.dealerNR.get(table), 2,table);

        Blind.firstPlayer.put(table, firstPlayer);

		double smallblind = TableDetails.smallBlind.get(table);
        double bigblind = TableDetails.bigBlind.get(table);

		// The wait is in ticks, so a WAITING_SECS of 5 gives 100. Preflop starts only if at least
		// two players remain. It is scheduled before the blinds, so a hand that a blind ends can
		// cancel it.
		dealTask.put(table, Bukkit.getScheduler().scheduleSyncDelayedTask(pl, ()->{
			
			if(pl.roundPlayers(table).size() > 1) {
				pl.getGameStateManager().setGameState(PREFLOP, table);
			}else {
				pl.getGameStateManager().setGameState(ENDING_STATE, table);
			}
		}, 20*WAITING_SECS));

		if(PoolinMoneyManager.getPoolInMoney(firstPlayer) < smallblind) {
			Msg.sendAllChat("§6[PLAYER] §ccould not pay the §3[BLIND] blind.".replace("[BLIND]", "small").replace("[MONEY]", bigblind+"").replace("[PLAYER]", firstPlayer.getName()), table);
			QuitHandler.playerQuit(firstPlayer, table);
		}else {
			PoolinMoneyManager.removePoolinMoney(firstPlayer, smallblind);
			// A paid blind is the player's first stake in the pot.
			TableDetails.einsatz.put(firstPlayer, smallblind);
			TableDetails.BIG_POT.put(table, TableDetails.BIG_POT.get(table) + smallblind);
			firstPlayer.sendMessage("§7You paid §6[MONEY] §7for the §6[BLIND] blind.".replace("[BLIND]", "small").replace("[MONEY]", smallblind+""));
		}
		if(PoolinMoneyManager.getPoolInMoney(secondPlayer) < bigblind) {
			Msg.sendAllChat("§6[PLAYER] §ccould not pay the §3[BLIND] blind.".replace("[BLIND]", "big").replace("[MONEY]", bigblind+"").replace("[PLAYER]", secondPlayer.getName()), table);
			QuitHandler.playerQuit(secondPlayer, table);
		}else {
			PoolinMoneyManager.removePoolinMoney(secondPlayer, bigblind);
			TableDetails.einsatz.put(secondPlayer, bigblind);
			TableDetails.BIG_POT.put(table, TableDetails.BIG_POT.get(table) + bigblind);
			TableDetails.singlePot.put(table, bigblind);
			secondPlayer.sendMessage("§7You paid §6[MONEY] §7for the §6[BLIND] blind.".replace("[BLIND]", "big").replace("[MONEY]", bigblind+""));
		}
	}

	@Override
	public void stop(String table) {
		if(dealTask.containsKey(table)) {
			// The id is removed as it is cancelled, so a second stop for the same table finds
			// nothing to cancel.
			Bukkit.getScheduler().cancelTask(dealTask.remove(table));
		}
	}
	
	/**
	 * Steps `next` seats forward from `current` with wrap-around and records the landing seat in
	 * Blind.roundRow before looking the player up.
	 */
	public static Player getPlayerNextDealer(int current, int next, String table) {
		
		for(int i = 0; i<next; i++) {
			current = nextPlayer(current, table);
		}
		Blind.roundRow.put(table, current);
		return Poker.getInstance().roundPlayers(table).get(current);	
	}
	
	public static int nextPlayer(int current, String table) {
		int playeramount = Poker.getInstance().roundPlayers(table).size();
		int next = current + 1;
		// With 5 players, seat 4 wraps to 0. With no players any seat gives 0.
		if(next >= playeramount) {
			next = 0;

		}

		return next;
		
	}
}
