// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2;

import net.minecraft.server.v1_13_R2.WorldServer;

import org.bukkit.World;

public class CraftWorld implements World {

    private final String name;
    private final WorldServer handle = new WorldServer();

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public WorldServer getHandle() {
        return handle;
    }
}
