// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.entity;

public interface Arrow extends Entity {

    void setPickupStatus(PickupStatus status);

    enum PickupStatus {
        DISALLOWED
    }
}
