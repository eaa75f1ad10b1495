// Stand-in for the server's players: a name, the permissions given and the chat received.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class StandInPlayer extends StandInEntity implements Player {

    private final String name;
    public final Set<String> permissions;
    public final List<String> messages = new ArrayList<>();

    public StandInPlayer(String name, World world, String... permissions) {
        super(EntityType.PLAYER, world);
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    /**
     * Only names given here count; Bukkit also grants unset permissions by their defaults and op
     * status.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }
}
