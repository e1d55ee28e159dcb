// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player drops an item from his inventory; cancelled, the item stays where it was. */
public class PlayerDropItemEvent extends PlayerEvent {

    private boolean cancelled;

    public PlayerDropItemEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
