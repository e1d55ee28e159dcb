// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;

/** The player's side of the connection: what the packets would show him is printed. */
public class PlayerConnection {

    private final EntityPlayer player;
    /** the entities spawned to him, so that destroying one shows which it was */
    private final Map<Integer, Entity> shown = new HashMap<Integer, Entity>();

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        CraftPlayer bukkit = player.getBukkitEntity();
        if (packet instanceof PacketPlayOutSpawnEntityLiving) {
            Entity entity = ((PacketPlayOutSpawnEntityLiving) packet).getEntity();
            shown.put(entity.getId(), entity);
            bukkit.print("hologram shown: " + nameOf(entity));
        } else if (packet instanceof PacketPlayOutEntityDestroy) {
            for (int id : ((PacketPlayOutEntityDestroy) packet).getIds()) {
                Entity entity = shown.remove(id);
                if (entity != null) {
                    bukkit.print("hologram hidden: " + nameOf(entity));
                }
            }
        }
    }

    private static String nameOf(Entity entity) {
        return entity.getCustomNameVisible() ? entity.getCustomName().getText() : "";
    }
}
