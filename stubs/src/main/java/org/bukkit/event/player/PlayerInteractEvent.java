// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {

    private final ItemStack item;

    public PlayerInteractEvent(Player who, ItemStack item) {
        super(who);
        this.item = item;
    }

    /** The item in the hand, null when the hand is empty. */
    public ItemStack getItem() {
        return item;
    }
}
