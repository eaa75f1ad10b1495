// Stand-in for Bukkit's CreatureSpawnEvent, with the spawn reasons that are used.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public class CreatureSpawnEvent {

    public enum SpawnReason {
        NATURAL, SPAWNER
    }

    private final LivingEntity entity;
    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(LivingEntity entity, SpawnReason spawnReason) {
        this.entity = entity;
        this.spawnReason = spawnReason;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }
}
