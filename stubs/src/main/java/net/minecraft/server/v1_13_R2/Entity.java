// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

/** Each entity gets the next id of one counter, starting at 1. */
public abstract class Entity {

    private static int entityCount;

    private final int id = ++entityCount;
    public WorldServer world;
    public double locX;
    public double locY;
    public double locZ;
    private IChatBaseComponent customName;
    private boolean customNameVisible;
    private boolean invisible;
    private boolean noGravity;

    public Entity(WorldServer world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public IChatBaseComponent getCustomName() {
        return customName;
    }

    public void setCustomName(IChatBaseComponent name) {
        this.customName = name;
    }

    public boolean getCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }
}
