// Stand-in for Bukkit's ServicesManager, where plug-ins such as Vault register their providers;
// org.bukkit.standin.StandInServer implements it.
package org.bukkit.plugin;

public interface ServicesManager {

    /** The provider registered for service, or null. */
    <T> T load(Class<T> service);
}
