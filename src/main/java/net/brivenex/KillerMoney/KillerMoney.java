/*
 * Starts the plugin and serves its reload command. onEnable runs in a fixed order: it writes the
 * bundled config.yml if it is absent, runs the version steps and update check, then reads config
 * and messages, and only then looks up the economy and MobArena and registers the death and spawn
 * listeners. The public maps and sets are the state shared with those listeners, which each
 * receive this plugin. CreatureSpawn fills spawnedMobs, and reload reads config and messages again
 * into the same fields.
 */
package net.brivenex.KillerMoney;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.brivenex.KillerMoney.Listeners.CreatureSpawn;
import net.brivenex.KillerMoney.Listeners.EntityDeath;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import com.garbagemule.MobArena.MobArenaHandler;

public class KillerMoney extends JavaPlugin {

    public KillerMoneyYAMLFiles yamlFiles = new KillerMoneyYAMLFiles(this);
    public KillerMoneyConsoleLog consoleLog = new KillerMoneyConsoleLog(this);
    public Economy economy = null;
    public MobArenaHandler maHandler = null;

    /**
     * Values are kept as text, so readers parse them; Boolean.parseBoolean turns a missing key
     * into false.
     */
    public HashMap<String, String> settings = new HashMap<String, String>();
    public List<String> worlds = new ArrayList<String>();
    public Set<UUID> spawnedMobs = new HashSet<UUID>();

    /**
     * Keyed by entity type name, e.g. VILLAGER, whose bundled rules give mobMinMoney 10.0 and
     * mobNegative true.
     */
    public HashMap<String, Boolean> mobStatus = new HashMap<String, Boolean>();
    public HashMap<String, Boolean> mobNegative = new HashMap<String, Boolean>();
    public HashMap<String, Double> mobMinMoney = new HashMap<String, Double>();
    public HashMap<String, Double> mobMaxMoney = new HashMap<String, Double>();
    public HashMap<String, Integer> mobChance = new HashMap<String, Integer>();
    public HashMap<String, String> mobMessagePositive = new HashMap<String, String>();
    public HashMap<String, String> mobMessageNegative = new HashMap<String, String>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        yamlFiles.loadVersionConfig();
        new KillerMoneyVersionChecker(this).VersionCheck();
        yamlFiles.loadDefaultConfig();
        yamlFiles.loadLangConfig();

        // Null when no Economy provider is registered; it is looked up only here, so one
        // registered later is never seen.
        economy = getServer().getServicesManager().load(Economy.class);
        if (getServer().getPluginManager().getPlugin("MobArena") != null)
            maHandler = new MobArenaHandler();

        getServer().getPluginManager().registerEvents(new EntityDeath(this), this);
        getServer().getPluginManager().registerEvents(new CreatureSpawn(this), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Anything but the single argument reload (in any case) returns false, and the server then
        // sends the usage line.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload"))
            return false;

        if (sender.hasPermission("killermoney.reload")) {
            yamlFiles.loadDefaultConfig();
            yamlFiles.loadLangConfig();
            sender.sendMessage(settings.get("MESSAGE.PREFIX") + " " + settings.get("MESSAGE.CONFIGRELOADED"));
        } else {
            sender.sendMessage(settings.get("MESSAGE.PREFIX") + " " + settings.get("MESSAGE.NOPERMISSION"));
        }
        // True even on refusal, so no usage line follows the no-permission message.
        return true;
    }

}
