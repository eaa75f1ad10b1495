// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

public interface LivingEntity extends Entity {

    /** The player that killed this entity, or null. */
    Player getKiller();
}
