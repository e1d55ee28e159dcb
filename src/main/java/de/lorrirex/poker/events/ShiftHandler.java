/*
 * When a seated player starts sneaking, shows them a short-lived hologram in front of them with
 * their two hole cards and the name of their best current hand. The hole cards and any community
 * cards are copied to ClassicCard and judged by the default PokerHandEval evaluator.
 */
package de.lorrirex.poker.events;

import de.lorrirex.poker.cardsystem.DeckManager;
import de.lorrirex.poker.cardsystem.Karten;
import de.lorrirex.poker.cardsystem.evaluating.ClassicCard;
import de.lorrirex.poker.cardsystem.evaluating.PokerHandEval;
import de.lorrirex.poker.cardsystem.evaluating.manager.PokerHandResult;
import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.Hologram;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class ShiftHandler implements Listener {

    Poker pl;

    public ShiftHandler(Poker poker) {
        pl = poker;
    }

    @EventHandler
    public void onShift(PlayerToggleSneakEvent e) {
        if(pl.getTable(e.getPlayer()) == null) return;
        if(!e.isSneaking()) return;
        Player p = e.getPlayer();
        if(!DeckManager.playerCards.containsKey(p)) return;


        String table = pl.getTable(p);
        Location loc = p.getLocation();
        // Location.add changes loc in place, so loc and front are the same object, 1.2 blocks
        // ahead along the view direction; the subtract below lowers it another 0.3.
        Location front = loc.add(loc.getDirection().multiply(1.2));
        
        ArrayList<Karten> holeCards = DeckManager.playerCards.get(p);
        // Karten durchhauen im eval
        ClassicCard[] cards;

        if(DeckManager.tableCards.containsKey(table)) {
            ArrayList<Karten> tableCards = DeckManager.tableCards.get(table);
             // Slots 0 and 1 take the hole cards and the community cards start at index 2: with a
             // three-card flop the array holds 5 cards, with the table cards in slots 2 to 4.
             cards = new ClassicCard[tableCards.size() + 2];
            for(int i = 2; i < tableCards.size()+2; i++) {
                cards[i] = new ClassicCard(tableCards.get(i-2).getSuite(), tableCards.get(i-2).getWert());
            }
        } else {
            cards = new ClassicCard[holeCards.size()];
        }
        cards[0] = new ClassicCard(holeCards.get(0).getSuite(), holeCards.get(0).getWert());
        cards[1] = new ClassicCard(holeCards.get(1).getSuite(), holeCards.get(1).getWert());

        PokerHandResult result = PokerHandEval.defaultEvaluator().test(cards);

        Hologram holo = new Hologram(front.subtract(0, 0.3,0), pl, holeCards.get(0).getKartenName()+"  "+holeCards.get(1).getKartenName(),
                "", "§4"+result.toString().replace(" ", "").split(";")[0]);
        holo.showTemp(p, 8);
    }
}
