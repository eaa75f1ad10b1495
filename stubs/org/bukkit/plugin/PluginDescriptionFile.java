// Stand-in for Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile {

    private final FileConfiguration yaml;

    public PluginDescriptionFile(FileConfiguration yaml) {
        this.yaml = yaml;
    }

    public String getName() {
        return yaml.getString("name");
    }

    public String getMain() {
        return yaml.getString("main");
    }

    public String getVersion() {
        return yaml.getString("version");
    }

    /** The usage line of a command that plugin.yml declares, or null when it declares no such command. */
    public String getCommandUsage(String command) {
        // A command without a usage gets "" here, while Bukkit gives it "/" and the command name.
        return yaml.get("commands." + command) == null ? null : java.util.Objects.toString(yaml.getString("commands." + command + ".usage"), "");
    }
}
