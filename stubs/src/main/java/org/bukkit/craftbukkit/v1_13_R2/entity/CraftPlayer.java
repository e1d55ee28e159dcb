// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_13_R2.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryView;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A connected player. What reaches him is printed by the server while he is online; after he
 * quit it is lost, as on a server.
 */
public class CraftPlayer implements Player {

    private final CraftServer server;
    private final EntityPlayer handle;
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final CraftInventoryPlayer inventory;
    private final InventoryView ownView;
    private final Player.Spigot spigot;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private boolean sneaking;
    private Scoreboard scoreboard;
    private InventoryView openView;
    private boolean online = true;

    public CraftPlayer(CraftServer server, EntityPlayer handle, boolean op, Location spawn) {
        this.server = server;
        this.handle = handle;
        this.name = handle.getName();
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.op = op;
        this.location = spawn.clone();
        this.inventory = new CraftInventoryPlayer(this);
        this.ownView = new CraftInventoryView(this, inventory, inventory);
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
        this.spigot = new Player.Spigot() {
            @Override
            public void sendMessage(BaseComponent... components) {
                if (online) {
                    server.printComponents(name, components);
                }
            }
        };
        handle.setBukkitEntity(this);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public CraftServer getServer() {
        return server;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Called by the server when he disconnects.
     */
    public void disconnect() {
        openView = null;
        online = false;
        handle.playerConnection.disconnect();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        if (online && message != null) {
            server.print(name, message);
        }
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || server.isDefaultPermission(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location target) {
        if (target == null) {
            throw new IllegalArgumentException("location");
        }
        if (target.getWorld() == null) {
            throw new IllegalArgumentException("location.world");
        }
        location = target.clone();
        if (online) {
            server.print(name, "teleported to " + target.getWorld().getName() + " " + CraftServer.number(target.getX())
                    + " " + CraftServer.number(target.getY()) + " " + CraftServer.number(target.getZ()));
        }
        return true;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20.0(" + health + ")");
        }
        this.health = health;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Shows the inventory; one that was open is closed first.
     */
    @Override
    public InventoryView openInventory(Inventory inv) {
        if (openView != null) {
            closeInventory();
        }
        openView = new CraftInventoryView(this, inv, inventory);
        if (online) {
            server.print(name, "opened: " + inv.getTitle());
            server.printSlots(name, inv);
        }
        return openView;
    }

    @Override
    public void closeInventory() {
        if (openView == null) {
            return;
        }
        String title = openView.getTitle();
        openView = null;
        if (online) {
            server.print(name, "closed: " + title);
        }
    }

    /**
     * The open inventory above his own, or his own inventory alone (as the top of the view)
     * when none is open.
     */
    @Override
    public InventoryView getOpenInventory() {
        return openView != null ? openView : ownView;
    }

    /**
     * Whether an inventory other than his own is open.
     */
    public boolean hasInventoryOpen() {
        return openView != null;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        this.gameMode = mode;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        if (online) {
            server.print(name, "title: " + (title == null ? "" : title) + " / " + (subtitle == null ? "" : subtitle));
        }
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public Player.Spigot spigot() {
        return spigot;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
