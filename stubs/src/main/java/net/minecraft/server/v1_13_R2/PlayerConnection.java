// Stand-in for the server internals v1_13_R2 (stubs/): only the members this plug-in calls.
package net.minecraft.server.v1_13_R2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;

/**
 * The player's side of the connection: what the packets would show him is printed. The
 * entities spawned to him are remembered, so that destroying one shows which it was.
 */
public class PlayerConnection {

    public final EntityPlayer player;
    private final Map<Integer, Entity> shown = new LinkedHashMap<Integer, Entity>();
    private boolean disconnected;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
        player.playerConnection = this;
    }

    public void sendPacket(Packet<?> packet) {
        if (disconnected || packet == null) {
            return;
        }
        CraftPlayer bukkit = player.getBukkitEntity();
        if (packet instanceof PacketPlayOutSpawnEntityLiving) {
            Entity entity = ((PacketPlayOutSpawnEntityLiving) packet).getEntity();
            shown.put(entity.getId(), entity);
            bukkit.getServer().print(bukkit.getName(), "hologram shown: " + nameOf(entity));
        } else if (packet instanceof PacketPlayOutEntityDestroy) {
            for (int id : ((PacketPlayOutEntityDestroy) packet).getIds()) {
                Entity entity = shown.remove(id);
                if (entity != null) {
                    bukkit.getServer().print(bukkit.getName(), "hologram hidden: " + nameOf(entity));
                }
            }
        }
    }

    private static String nameOf(Entity entity) {
        if (!entity.getCustomNameVisible() || entity.getCustomName() == null) {
            return "";
        }
        return entity.getCustomName().getText();
    }

    public void disconnect() {
        disconnected = true;
        shown.clear();
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
