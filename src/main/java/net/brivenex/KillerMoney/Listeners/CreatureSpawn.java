/*
 * Records the UUID of each mob a spawner makes in the plugin's shared spawnedMobs set, unless
 * SPAWNER_FARMING is true. The tests show a recorded mob pays nothing when killed, while naturally
 * spawned mobs pay as usual.
 */
package net.brivenex.KillerMoney.Listeners;

import net.brivenex.KillerMoney.KillerMoney;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class CreatureSpawn implements Listener {

    private KillerMoney plugin;

    public CreatureSpawn(KillerMoney plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Unless spawner farming is allowed, a mob from a spawner is remembered so that its death
        // pays nothing.
        if (!Boolean.parseBoolean(this.plugin.settings.get("SPAWNER_FARMING")) && event.getSpawnReason().equals(SpawnReason.SPAWNER)) {
            // The check runs at spawn time, so a mob spawned while farming was allowed stays
            // unrecorded even if the setting changes later.
            plugin.spawnedMobs.add(event.getEntity().getUniqueId());
        }
    }
}
