// Stand-in for MobArena's MobArenaHandler: answers from the players that the host puts in an arena.
package com.garbagemule.MobArena;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class MobArenaHandler {

    public static final Set<Player> playersInArena = new HashSet<>();

    public boolean isPlayerInArena(Player player) {
        return playersInArena.contains(player);
    }
}
