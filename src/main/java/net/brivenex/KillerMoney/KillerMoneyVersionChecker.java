/*
 * Migrates settings when the plugin is upgraded. It reads the version stored in the version YAML
 * file, turns CheckUpdate on when that version is exactly 2.01, and turns EarnMoneyInMobArena off
 * when it is below 2.04. It then stores the running plugin's version so that later calls compare
 * against it.
 */
package net.brivenex.KillerMoney;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KillerMoneyVersionChecker {

    private KillerMoney plugin;

    public KillerMoneyVersionChecker(KillerMoney plugin) {
        this.plugin = plugin;
    }

    public void VersionCheck() {
        try {
            double version = plugin.yamlFiles.versionYAMLFile.getDouble("plugin-version");
            double currentVersion = Double.parseDouble(plugin.getDescription().getVersion());

            if (version == 2.01) {
                plugin.getConfig().set("CheckUpdate", true);
                plugin.saveConfig();
            }

            if (version < 2.04) {
                plugin.getConfig().set("EarnMoneyInMobArena", false);
                plugin.saveConfig();
            }

            // The stored version is overwritten only after both checks have run, so each migration
            // applies once per upgrade. An IOException on save is logged, not rethrown.
            plugin.yamlFiles.versionYAMLFile.set("plugin-version", currentVersion);
            plugin.yamlFiles.versionYAMLFile.save(plugin.yamlFiles.versionFile);
        } catch (IOException ex) {
            Logger.getLogger(KillerMoneyVersionChecker.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
