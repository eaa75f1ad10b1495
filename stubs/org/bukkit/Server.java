// Stand-in for Bukkit's Server interface (the host); org.bukkit.standin.StandInServer implements it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    PluginManager getPluginManager();

    ServicesManager getServicesManager();
}
