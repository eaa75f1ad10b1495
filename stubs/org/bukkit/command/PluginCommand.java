// Stand-in for Bukkit's PluginCommand: a command that plugin.yml declares, executed by its plug-in.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

    private final String usage;
    private final JavaPlugin owner;

    public PluginCommand(String usage, JavaPlugin owner) {
        this.usage = usage;
        this.owner = owner;
    }

    /** Runs the plug-in's onCommand, and sends the usage line when it returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = owner.onCommand(sender, this, label, args);
        // Unlike Bukkit, this sends an empty usage too and leaves <command> unreplaced.
        if (!handled)
            sender.sendMessage(usage);
        return handled;
    }
}
