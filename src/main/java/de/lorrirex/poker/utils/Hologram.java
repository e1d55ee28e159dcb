/*
 * Builds a floating multi-line label from invisible, gravity-free armor stands, one per string,
 * whose custom names carry the text, stacked downward from the given location. The constructor
 * creates the stands once. show and hide send spawn or destroy packets for every stand to one
 * player, and the other methods loop over online players or schedule the hide. Because the stands
 * are never added to the world here, a player sees them only after a show call.
 */
package de.lorrirex.poker.utils;

import de.lorrirex.poker.main.Poker;
import de.lorrirex.poker.utils.handler.PacketManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_13_R2.EntityArmorStand;
import net.minecraft.server.v1_13_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_13_R2.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Hologram {
	
	Poker pl;
	
	private List<EntityArmorStand> entityList = new ArrayList<>();
	
	private String[] text;
	private Location location;
	
	/**
	 * This is the vertical gap between lines in blocks, so three strings at y 64 give stands at
	 * 64, 63.75 and 63.5.
	 */
	private double DISTANCE = 0.25;

	/**
	 * Counts the stands made by create, so the location shifts can be undone the same number of
	 * times; it is then reset to 0.
	 */
	int count;

	public Hologram(Location location,  Poker pl, String... text) {
		this.pl = pl;
		this.text = text;
		this.location = location;
		create();
	}
	
	public void show(Player p) {
		for (EntityArmorStand armor : entityList) {
			PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(armor);
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
	}
	
	public void showTemp(Player p, int secs) {
		show(p);
		// The delay is in server ticks at 20 per second, so secs 3 hides the label after 60 ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(pl, () -> { hide(p); }, 20 * secs);
	}
	
	public void hide(Player p) {
		for (EntityArmorStand armor : entityList) {
			// Destroy packets address each stand by its entity id, which matches the entity that
			// show spawned.
			PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[] {armor.getId()});
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
	}
	
	public void showAll() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			show(player);
		}
	}
	
	public void showAllTemp(int secs) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			show(all);
			Bukkit.getScheduler().scheduleSyncDelayedTask(pl, () -> { hide(all); }, 20 * secs);
		}
    }
	
	public void hideAll() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			hide(player);
		}
	}
	
	private void create() {
		for (String text : this.text) {
			EntityArmorStand entity = new EntityArmorStand(((CraftWorld) location.getWorld()).getHandle(), location.getX(), location.getY(), location.getZ());
			entity.setCustomName(PacketManager.getIChatBaseComponent(text));
            entity.setCustomNameVisible(true);
            entity.setInvisible(true);
            entity.setNoGravity(true);
            entityList.add(entity);
            location.subtract(0, DISTANCE, 0);
            count++;
		}
		// move the shared location back to where it started
		for (int i = 0; i < count; i++) {
			location.add(0, DISTANCE, 0);
		}
		count = 0;
	}
}
