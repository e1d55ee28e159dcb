/*
 * Locks the inventory of anyone seated at a poker table. Item drops, item pickups and inventory
 * clicks are cancelled, and arrows they touch become unpickable, so the items placed in their
 * hotbar stay where they are. Players with no table keep the default behaviour.
 */
package de.lorrirex.poker.events;

import de.lorrirex.poker.main.Poker;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupArrowEvent;

public class ItemHandler implements Listener {

    Poker pl;

    public ItemHandler(Poker poker) {
        pl = poker;
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {

        if(pl.getTable(e.getPlayer()) == null) {
            return;
        }

        e.setCancelled(true);

    }

    @EventHandler
    public void onPickup(EntityPickupItemEvent e) {

        // Mobs can pick up items too, so only players are checked.
        if (!(e.getEntity() instanceof Player)) {
            return;
        }

        if(pl.getTable((Player)e.getEntity()) == null) {
            return;
        }

        e.setCancelled(true);

    }

    @EventHandler
    public void onPickupArrow(PlayerPickupArrowEvent e) {
        if(pl.getTable(e.getPlayer()) == null) return;
        // Instead of the event being cancelled, the arrow itself is marked DISALLOWED, which keeps
        // it unpickable afterwards.
        e.getArrow().setPickupStatus(Arrow.PickupStatus.DISALLOWED);
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }
        if(pl.getTable((Player)e.getWhoClicked()) == null) {
            return;
        }

        e.setCancelled(true);
    }
}
