// Stand-in for Bukkit's PluginManager; org.bukkit.standin.StandInServer implements it.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    /** The plug-in of that name on the server, or null. */
    Plugin getPlugin(String name);

    void registerEvents(Listener listener, Plugin plugin);
}
