/*
 * Pairs a player with kicker values so that sorting puts higher values first, comparing from the
 * last array entry backward over the shorter array's length.
 */
package de.lorrirex.poker.cardsystem.evaluating.manager;

import org.bukkit.entity.Player;

public class winnerKickers implements Comparable<winnerKickers>{
	private Player key;
	
	private int[] value;


	
	public static int selbe = 1;



	public winnerKickers(Player key, int... value) {
		super();
		this.key = key;
		this.value = value;
	}

	
	@Override
	public int compareTo(winnerKickers o) {
		int n = Math.min(value.length, o.value.length);
		for(int i = n-1; i >= 0; i--) {
			if(value[i] > o.value[i]) return -1;
			else if(value[i] < o.value[i]) return 1;
		}
		// Each tie increments the static selbe, which all instances share.
		selbe++;
		return 0;
	}



	public Player getKey() {
		return key;
	}
	
	
}
