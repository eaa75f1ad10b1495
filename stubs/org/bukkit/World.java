// Stand-in for Bukkit's World: only its name is used.
package org.bukkit;

public interface World {

    String getName();
}
