// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.entity;

public interface LivingEntity extends Entity {

    double getHealth();

    void setHealth(double health);
}
