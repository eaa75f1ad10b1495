// Stand-in for Bukkit's EntityType: the types that config.yml lists.
package org.bukkit.entity;

public enum EntityType {
    PIG, SHEEP, CHICKEN, COW, HORSE, WOLF, OCELOT, BAT, BLAZE, CAVE_SPIDER, CREEPER, ENDER_DRAGON, ENDERMAN, GHAST,
    GIANT, MAGMA_CUBE, MUSHROOM_COW, PIG_ZOMBIE, PLAYER, SILVERFISH, SKELETON, SLIME, SPIDER, SQUID, VILLAGER, WITCH,
    WITHER, ZOMBIE
}
