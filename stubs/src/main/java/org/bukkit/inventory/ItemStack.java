// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack of items: type, amount, durability (damage) and optional meta. */
public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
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

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy of the meta (a fresh one when none is set); null for AIR. */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        return CraftMetaItem.forMaterial(type);
    }

    /** Stores a copy of the meta fitting this item's type; null removes it. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        ItemMeta copy = CraftMetaItem.asMetaFor(itemMeta, type);
        meta = (copy == null || ((CraftMetaItem) copy).isEmpty()) ? null : copy;
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null && !((CraftMetaItem) meta).isEmpty();
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            if (meta != null) {
                copy.meta = meta.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) o;
        return type == other.type && amount == other.amount && durability == other.durability
                && hasItemMeta() == other.hasItemMeta() && (!hasItemMeta() || meta.equals(other.meta));
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, hasItemMeta() ? meta : null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemStack{").append(type).append(" x ").append(amount);
        if (durability != 0) {
            sb.append(", damage=").append(durability);
        }
        if (hasItemMeta()) {
            sb.append(", ").append(meta);
        }
        return sb.append('}').toString();
    }
}
