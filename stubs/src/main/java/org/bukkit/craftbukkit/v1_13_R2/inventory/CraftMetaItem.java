// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** The plain item meta: display name and lore. */
public class CraftMetaItem implements ItemMeta {

    private String displayName;
    private List<String> lore;

    public CraftMetaItem() {
    }

    /** Copies name and lore from any meta. */
    protected CraftMetaItem(ItemMeta from) {
        if (from != null) {
            displayName = from.getDisplayName();
            lore = from.getLore();
        }
    }

    /** A fresh meta for the type: a SkullMeta for player heads, none for AIR. */
    public static ItemMeta forMaterial(Material type) {
        if (type == null || type == Material.AIR) {
            return null;
        }
        return type == Material.PLAYER_HEAD ? new CraftMetaSkull() : new CraftMetaItem();
    }

    /** A copy of the meta in the kind the type needs (a head keeps only name and lore otherwise). */
    public static ItemMeta asMetaFor(ItemMeta meta, Material type) {
        if (type == null || type == Material.AIR) {
            return null;
        }
        if (type == Material.PLAYER_HEAD) {
            return meta instanceof CraftMetaSkull ? meta.clone() : new CraftMetaSkull(meta);
        }
        return meta.getClass() == CraftMetaItem.class ? meta.clone() : new CraftMetaItem(meta);
    }

    /** True when nothing is set, so the item counts as having no meta. */
    public boolean isEmpty() {
        return !hasDisplayName() && lore == null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        if (lore == null) {
            this.lore = null;
            return;
        }
        List<String> copy = new ArrayList<>(lore.size());
        for (String line : lore) {
            copy.add(line == null ? "" : line);
        }
        this.lore = copy;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            if (lore != null) {
                copy.lore = new ArrayList<>(lore);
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
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        CraftMetaItem other = (CraftMetaItem) o;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore);
    }

    /** The meta's fields, as in "UNSPECIFIC_META:{display-name=..., lore=[...]}". */
    protected String fields() {
        StringBuilder sb = new StringBuilder();
        if (displayName != null) {
            sb.append("display-name=").append(displayName);
        }
        if (lore != null) {
            sb.append(sb.length() > 0 ? ", " : "").append("lore=").append(lore);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "UNSPECIFIC_META:{" + fields() + "}";
    }
}
