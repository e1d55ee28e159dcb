// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

public class EntityArmorStand extends EntityLiving {

    public EntityArmorStand(WorldServer world, double x, double y, double z) {
        super(world);
        locX = x;
        locY = y;
        locZ = z;
    }
}
