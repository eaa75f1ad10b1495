// Stand-in for Bukkit's Player; org.bukkit.standin.StandInPlayer implements it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
}
