// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit;

/** The item and block types the plug-in uses. */
public enum Material {
    AIR,
    BEACON,
    BIRCH_SLAB,
    BLAZE_ROD,
    CHEST,
    CLOCK,
    COAL,
    CRAFTING_TABLE,
    DIAMOND,
    GOLD_BLOCK,
    GOLD_INGOT,
    IRON_INGOT,
    OAK_SLAB,
    PLAYER_HEAD,
    SIGN,
    STICK,
    STONE_HOE,
    WOODEN_HOE
}
