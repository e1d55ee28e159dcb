// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutEntityDestroy implements Packet {

    private final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids;
    }

    public int[] getIds() {
        return ids;
    }
}
