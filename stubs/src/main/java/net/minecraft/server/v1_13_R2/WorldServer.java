// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;

public class WorldServer {

    private final CraftWorld world;

    public WorldServer(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }
}
