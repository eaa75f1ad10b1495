// Stand-in for the server's entities: a type, a unique id, a world and the player that killed it.
package org.bukkit.standin;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class StandInEntity implements LivingEntity {

    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private final World world;
    /**
     * Set only by the host; nothing here sets it on a player kill.
     */
    public Player killer;

    public StandInEntity(EntityType type, World world) {
        this.type = type;
        this.world = world;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Player getKiller() {
        return killer;
    }
}
