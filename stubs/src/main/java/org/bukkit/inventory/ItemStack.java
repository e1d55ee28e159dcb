// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack of items: type, amount, durability (damage) and optional meta. */
public class ItemStack implements Cloneable {

    private final Material type;
    private int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy of the meta (a fresh one when none is set); null for AIR. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : CraftMetaItem.forMaterial(type);
    }

    /** Stores a copy of the meta; null removes it. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy; the stored meta is never changed in place, so both share it. */
    @Override
    public ItemStack clone() {
        try {
            return (ItemStack) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
