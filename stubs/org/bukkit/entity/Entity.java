// Stand-in for Bukkit's Entity; org.bukkit.standin.StandInEntity implements it.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;

public interface Entity {

    UUID getUniqueId();

    EntityType getType();

    World getWorld();
}
