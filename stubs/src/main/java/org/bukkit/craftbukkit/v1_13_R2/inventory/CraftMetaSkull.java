// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import java.util.Objects;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** The meta of a player head: name, lore and the owning player. */
public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {

    private OfflinePlayer owner;

    public CraftMetaSkull() {
    }

    /** Copies name and lore (and the owner, when the source is a head's meta too). */
    protected CraftMetaSkull(ItemMeta from) {
        super(from);
        if (from instanceof SkullMeta) {
            owner = ((SkullMeta) from).getOwningPlayer();
        }
    }

    @Override
    public OfflinePlayer getOwningPlayer() {
        return owner;
    }

    @Override
    public boolean setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && owner == null;
    }

    @Override
    public CraftMetaSkull clone() {
        return (CraftMetaSkull) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        OfflinePlayer other = ((CraftMetaSkull) o).owner;
        if (owner == null || other == null) {
            return owner == other;
        }
        return Objects.equals(owner.getUniqueId(), other.getUniqueId());
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (owner == null ? 0 : Objects.hashCode(owner.getUniqueId()));
    }

    @Override
    public String toString() {
        String fields = fields();
        if (owner != null) {
            fields += (fields.isEmpty() ? "" : ", ") + "skull-owner=" + owner.getName();
        }
        return "SKULL_META:{" + fields + "}";
    }
}
