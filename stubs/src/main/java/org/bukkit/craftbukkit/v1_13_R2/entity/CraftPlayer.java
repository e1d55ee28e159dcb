// Stand-in for CraftBukkit v1_13_R2 (stubs/): only the members this plug-in and the host call.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_13_R2.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryView;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

/** A connected player; what reaches him is printed while he is online, after he quit it is lost. */
public class CraftPlayer implements Player {

    private final CraftServer server;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final InventoryView ownView = new CraftInventoryView(this, inventory);
    private final Player.Spigot spigot = new Player.Spigot() {
        @Override
        public void sendMessage(BaseComponent component) {
            print(CraftServer.describe(component));
        }
    };
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private Scoreboard scoreboard;
    private InventoryView openView;
    private boolean online = true;

    public CraftPlayer(CraftServer server, String name, boolean op, Location spawn) {
        this.server = server;
        this.name = name;
        // This is the offline-mode id; a server in online mode gives each player his account's id.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.op = op;
        this.location = spawn;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    /** Prints the text as reaching him, while he is online. */
    public void print(String text) {
        if (online) {
            server.print(name, text);
        }
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** Called by the server when he disconnects. */
    public void disconnect() {
        openView = null;
        online = false;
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
        print(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // An operator holds every permission here, while in Bukkit he lacks those whose default is
        // false or not-op.
        return op || server.isDefaultPermission(permission);
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public boolean teleport(Location target) {
        // The move always succeeds here, while Bukkit fires a PlayerTeleportEvent whose
        // cancellation makes it return false.
        location = target.clone();
        print("teleported to " + target.getWorld().getName() + " " + CraftServer.number(target.getX()) + " "
                + CraftServer.number(target.getY()) + " " + CraftServer.number(target.getZ()));
        return true;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Any value is stored here, while Bukkit throws IllegalArgumentException below 0 or above
        // the maximum health.
        this.health = health;
    }

    @Override
    public CraftInventoryPlayer getInventory() {
        return inventory;
    }

    /** Shows the inventory; one that was open is closed first. */
    @Override
    public InventoryView openInventory(Inventory inv) {
        closeInventory();
        openView = new CraftInventoryView(this, inv);
        print("opened: " + inv.getTitle());
        if (online) {
            server.printSlots(name, inv);
        }
        return openView;
    }

    @Override
    public void closeInventory() {
        if (openView != null) {
            print("closed: " + openView.getTopInventory().getTitle());
            openView = null;
        }
    }

    /** The open inventory, or his own inventory alone (as the top of the view) when none is open. */
    public InventoryView getOpenInventory() {
        return openView != null ? openView : ownView;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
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
        // The fade timings are ignored.
        print("title: " + title + " / " + subtitle);
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public Player.Spigot spigot() {
        return spigot;
    }
}
