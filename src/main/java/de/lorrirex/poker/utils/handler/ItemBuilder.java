/*
 * Builds one ItemStack by chaining: the constructor makes the stack and takes its meta, the
 * setters change that meta or the amount, and build writes the meta back.
 */
package de.lorrirex.poker.utils.handler;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the GUI and card items; the durability tags the item for the click handlers.
 */
public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		this(material, (short) 0);
	}

	public ItemBuilder(Material material, short durability) {
		item = new ItemStack(material, 1, durability);
		meta = item.getItemMeta();
	}

	public ItemBuilder setAmount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemBuilder setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder setLore(String... lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemStack build() {
		// Changes to the meta reach the item only here, so build must come after the setters.
		item.setItemMeta(meta);
		return item;
	}
}
