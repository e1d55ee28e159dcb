// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;

public class PlayerPickupArrowEvent extends PlayerEvent {

    private final Arrow arrow;

    public PlayerPickupArrowEvent(Player player, Arrow arrow) {
        super(player);
        this.arrow = arrow;
    }

    public Arrow getArrow() {
        return arrow;
    }
}
