// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;

public class EntityPlayer extends EntityLiving {

    public PlayerConnection playerConnection;
    private final String name;
    private CraftPlayer bukkitEntity;

    public EntityPlayer(WorldServer world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public CraftPlayer getBukkitEntity() {
        return bukkitEntity;
    }

    public void setBukkitEntity(CraftPlayer bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }
}
