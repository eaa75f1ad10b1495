/*
 * Copies the plugin's YAML settings into shared lookup tables held on the KillerMoney instance, so
 * other code can read plain values instead of querying configuration files. loadDefaultConfig
 * rereads config.yml and fills the general settings, the disabled-world list and five per-mob
 * tables. loadLangConfig then picks a messages file from the LOCALE setting, falling back to
 * English, and fills the prefix, status and per-mob texts with colour codes already translated.
 * loadVersionConfig separately loads version.yml. Because the language step reads LOCALE from the
 * settings table, loadDefaultConfig has to run before loadLangConfig on every load or reload.
 */
package net.brivenex.KillerMoney;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds no tables of its own apart from the file handles and their parsed contents. Every value it
 * loads is written into maps and fields on the plugin object passed to the constructor, so a
 * reload replaces entries that all readers see.
 */
public class KillerMoneyYAMLFiles {

    /**
     * Plugin whose data folder, bundled resources, config and shared maps are used by every load
     * method; it is set once in the constructor.
     */
    private KillerMoney plugin;

    /**
     * Only stores the plugin; no file is touched until one of the load methods is called.
     */
    public KillerMoneyYAMLFiles(KillerMoney plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles to the on-disk copies in the plugin data folder. Each stays null until its load
     * method runs, and loadLangConfig may repoint langFile to the English file.
     */
    public File langFile = null;
    public File versionFile = null;

    /**
     * Parsed contents of those files, kept public so other code can look up keys that are not
     * copied into the plugin tables; both are null until the matching load method has run.
     */
    public FileConfiguration langYAMLFile;
    public FileConfiguration versionYAMLFile;

    /**
     * Rereads config.yml and stores its values under fixed keys. Every call writes the same keys
     * again, so running it on reload overwrites earlier values in place.
     */
    public void loadDefaultConfig() {

        // Rereads the file from disk before any lookup; otherwise a reload would copy the values
        // cached at startup. Bukkit's reloadConfig also attaches the bundled config.yml as
        // defaults, so keys missing on disk fall back to those.
        plugin.reloadConfig();

        // These settings are kept as text. Bukkit's getString turns non-string YAML values into
        // their string form, so CheckUpdate: true is stored as "true" and GlobalMultiplier: 1.5 as
        // "1.5", and readers must parse them themselves.
        plugin.settings.put("LOCALE", plugin.getConfig().getString("Locale"));
        plugin.settings.put("CHECK_UPDATE", plugin.getConfig().getString("CheckUpdate"));
        // The currency label is the only general setting stored with colour codes already
        // converted. For example, "&aCoins" becomes the section-sign form "§aCoins", which chat
        // renders in green.
        plugin.settings.put("CURRENCY", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Currency")));
        plugin.settings.put("EARN_MONEY_IN_MOBARENA", plugin.getConfig().getString("EarnMoneyInMobArena"));
        // This value lives under the PLAYER section of config.yml, but it is stored in the general
        // settings under its own key, not in the per-mob tables.
        plugin.settings.put("PLAYER_CASH_TRANSFER_PERCENT", plugin.getConfig().getString("PLAYER.CashTransferPercent"));
        plugin.settings.put("SPAWNER_FARMING", plugin.getConfig().getString("AllowSpawnerFarming"));
        plugin.settings.put("SEND_MESSAGE_WHEN_KILL", plugin.getConfig().getString("SendMessageWhenEarnMoney"));
        plugin.settings.put("GLOBAL_MULTIPLIER", plugin.getConfig().getString("GlobalMultiplier"));

        // The world list is replaced by a fresh list on each load rather than merged, so worlds
        // removed from the config stop being excluded after a reload.
        plugin.worlds = plugin.getConfig().getStringList("DisableOnTheseWorlds");

        // The five per-mob tables below all use the same 28 mob names as keys, each read from the
        // section of that name. A mob added to one table therefore needs the same entry in the
        // others and in the messages file. A missing Enabled key with no bundled default reads as
        // false.
        plugin.mobStatus.put("PIG", plugin.getConfig().getBoolean("PIG.Enabled"));
        plugin.mobStatus.put("SHEEP", plugin.getConfig().getBoolean("SHEEP.Enabled"));
        plugin.mobStatus.put("CHICKEN", plugin.getConfig().getBoolean("CHICKEN.Enabled"));
        plugin.mobStatus.put("COW", plugin.getConfig().getBoolean("COW.Enabled"));
        plugin.mobStatus.put("HORSE", plugin.getConfig().getBoolean("HORSE.Enabled"));
        plugin.mobStatus.put("WOLF", plugin.getConfig().getBoolean("WOLF.Enabled"));
        plugin.mobStatus.put("OCELOT", plugin.getConfig().getBoolean("OCELOT.Enabled"));
        plugin.mobStatus.put("BAT", plugin.getConfig().getBoolean("BAT.Enabled"));
        plugin.mobStatus.put("BLAZE", plugin.getConfig().getBoolean("BLAZE.Enabled"));
        plugin.mobStatus.put("CAVE_SPIDER", plugin.getConfig().getBoolean("CAVE_SPIDER.Enabled"));
        plugin.mobStatus.put("CREEPER", plugin.getConfig().getBoolean("CREEPER.Enabled"));
        plugin.mobStatus.put("ENDER_DRAGON", plugin.getConfig().getBoolean("ENDER_DRAGON.Enabled"));
        plugin.mobStatus.put("ENDERMAN", plugin.getConfig().getBoolean("ENDERMAN.Enabled"));
        plugin.mobStatus.put("GHAST", plugin.getConfig().getBoolean("GHAST.Enabled"));
        plugin.mobStatus.put("GIANT", plugin.getConfig().getBoolean("GIANT.Enabled"));
        plugin.mobStatus.put("MAGMA_CUBE", plugin.getConfig().getBoolean("MAGMA_CUBE.Enabled"));
        plugin.mobStatus.put("MUSHROOM_COW", plugin.getConfig().getBoolean("MUSHROOM_COW.Enabled"));
        plugin.mobStatus.put("PIG_ZOMBIE", plugin.getConfig().getBoolean("PIG_ZOMBIE.Enabled"));
        plugin.mobStatus.put("PLAYER", plugin.getConfig().getBoolean("PLAYER.Enabled"));
        plugin.mobStatus.put("SILVERFISH", plugin.getConfig().getBoolean("SILVERFISH.Enabled"));
        plugin.mobStatus.put("SKELETON", plugin.getConfig().getBoolean("SKELETON.Enabled"));
        plugin.mobStatus.put("SLIME", plugin.getConfig().getBoolean("SLIME.Enabled"));
        plugin.mobStatus.put("SPIDER", plugin.getConfig().getBoolean("SPIDER.Enabled"));
        plugin.mobStatus.put("SQUID", plugin.getConfig().getBoolean("SQUID.Enabled"));
        plugin.mobStatus.put("VILLAGER", plugin.getConfig().getBoolean("VILLAGER.Enabled"));
        plugin.mobStatus.put("WITCH", plugin.getConfig().getBoolean("WITCH.Enabled"));
        plugin.mobStatus.put("WITHER", plugin.getConfig().getBoolean("WITHER.Enabled"));
        plugin.mobStatus.put("ZOMBIE", plugin.getConfig().getBoolean("ZOMBIE.Enabled"));

        // Flag read from each mob's Negative key in config.yml; the texts under the same key name
        // in the messages file are loaded separately into mobMessageNegative.
        plugin.mobNegative.put("PIG", plugin.getConfig().getBoolean("PIG.Negative"));
        plugin.mobNegative.put("SHEEP", plugin.getConfig().getBoolean("SHEEP.Negative"));
        plugin.mobNegative.put("CHICKEN", plugin.getConfig().getBoolean("CHICKEN.Negative"));
        plugin.mobNegative.put("COW", plugin.getConfig().getBoolean("COW.Negative"));
        plugin.mobNegative.put("HORSE", plugin.getConfig().getBoolean("HORSE.Negative"));
        plugin.mobNegative.put("WOLF", plugin.getConfig().getBoolean("WOLF.Negative"));
        plugin.mobNegative.put("OCELOT", plugin.getConfig().getBoolean("OCELOT.Negative"));
        plugin.mobNegative.put("BAT", plugin.getConfig().getBoolean("BAT.Negative"));
        plugin.mobNegative.put("BLAZE", plugin.getConfig().getBoolean("BLAZE.Negative"));
        plugin.mobNegative.put("CAVE_SPIDER", plugin.getConfig().getBoolean("CAVE_SPIDER.Negative"));
        plugin.mobNegative.put("CREEPER", plugin.getConfig().getBoolean("CREEPER.Negative"));
        plugin.mobNegative.put("ENDER_DRAGON", plugin.getConfig().getBoolean("ENDER_DRAGON.Negative"));
        plugin.mobNegative.put("ENDERMAN", plugin.getConfig().getBoolean("ENDERMAN.Negative"));
        plugin.mobNegative.put("GHAST", plugin.getConfig().getBoolean("GHAST.Negative"));
        plugin.mobNegative.put("GIANT", plugin.getConfig().getBoolean("GIANT.Negative"));
        plugin.mobNegative.put("MAGMA_CUBE", plugin.getConfig().getBoolean("MAGMA_CUBE.Negative"));
        plugin.mobNegative.put("MUSHROOM_COW", plugin.getConfig().getBoolean("MUSHROOM_COW.Negative"));
        plugin.mobNegative.put("PIG_ZOMBIE", plugin.getConfig().getBoolean("PIG_ZOMBIE.Negative"));
        plugin.mobNegative.put("PLAYER", plugin.getConfig().getBoolean("PLAYER.Negative"));
        plugin.mobNegative.put("SILVERFISH", plugin.getConfig().getBoolean("SILVERFISH.Negative"));
        plugin.mobNegative.put("SKELETON", plugin.getConfig().getBoolean("SKELETON.Negative"));
        plugin.mobNegative.put("SLIME", plugin.getConfig().getBoolean("SLIME.Negative"));
        plugin.mobNegative.put("SPIDER", plugin.getConfig().getBoolean("SPIDER.Negative"));
        plugin.mobNegative.put("SQUID", plugin.getConfig().getBoolean("SQUID.Negative"));
        plugin.mobNegative.put("VILLAGER", plugin.getConfig().getBoolean("VILLAGER.Negative"));
        plugin.mobNegative.put("WITCH", plugin.getConfig().getBoolean("WITCH.Negative"));
        plugin.mobNegative.put("WITHER", plugin.getConfig().getBoolean("WITHER.Negative"));
        plugin.mobNegative.put("ZOMBIE", plugin.getConfig().getBoolean("ZOMBIE.Negative"));

        // Lower bound of each mob's money range, read as a double; a missing key with no bundled
        // default reads as 0.0. The values are stored exactly as configured, and nothing here
        // compares MinMoney with MaxMoney.
        plugin.mobMinMoney.put("PIG", plugin.getConfig().getDouble("PIG.MinMoney"));
        plugin.mobMinMoney.put("SHEEP", plugin.getConfig().getDouble("SHEEP.MinMoney"));
        plugin.mobMinMoney.put("CHICKEN", plugin.getConfig().getDouble("CHICKEN.MinMoney"));
        plugin.mobMinMoney.put("COW", plugin.getConfig().getDouble("COW.MinMoney"));
        plugin.mobMinMoney.put("HORSE", plugin.getConfig().getDouble("HORSE.MinMoney"));
        plugin.mobMinMoney.put("WOLF", plugin.getConfig().getDouble("WOLF.MinMoney"));
        plugin.mobMinMoney.put("OCELOT", plugin.getConfig().getDouble("OCELOT.MinMoney"));
        plugin.mobMinMoney.put("BAT", plugin.getConfig().getDouble("BAT.MinMoney"));
        plugin.mobMinMoney.put("BLAZE", plugin.getConfig().getDouble("BLAZE.MinMoney"));
        plugin.mobMinMoney.put("CAVE_SPIDER", plugin.getConfig().getDouble("CAVE_SPIDER.MinMoney"));
        plugin.mobMinMoney.put("CREEPER", plugin.getConfig().getDouble("CREEPER.MinMoney"));
        plugin.mobMinMoney.put("ENDER_DRAGON", plugin.getConfig().getDouble("ENDER_DRAGON.MinMoney"));
        plugin.mobMinMoney.put("ENDERMAN", plugin.getConfig().getDouble("ENDERMAN.MinMoney"));
        plugin.mobMinMoney.put("GHAST", plugin.getConfig().getDouble("GHAST.MinMoney"));
        plugin.mobMinMoney.put("GIANT", plugin.getConfig().getDouble("GIANT.MinMoney"));
        plugin.mobMinMoney.put("MAGMA_CUBE", plugin.getConfig().getDouble("MAGMA_CUBE.MinMoney"));
        plugin.mobMinMoney.put("MUSHROOM_COW", plugin.getConfig().getDouble("MUSHROOM_COW.MinMoney"));
        plugin.mobMinMoney.put("PIG_ZOMBIE", plugin.getConfig().getDouble("PIG_ZOMBIE.MinMoney"));
        plugin.mobMinMoney.put("PLAYER", plugin.getConfig().getDouble("PLAYER.MinMoney"));
        plugin.mobMinMoney.put("SILVERFISH", plugin.getConfig().getDouble("SILVERFISH.MinMoney"));
        plugin.mobMinMoney.put("SKELETON", plugin.getConfig().getDouble("SKELETON.MinMoney"));
        plugin.mobMinMoney.put("SLIME", plugin.getConfig().getDouble("SLIME.MinMoney"));
        plugin.mobMinMoney.put("SPIDER", plugin.getConfig().getDouble("SPIDER.MinMoney"));
        plugin.mobMinMoney.put("SQUID", plugin.getConfig().getDouble("SQUID.MinMoney"));
        plugin.mobMinMoney.put("VILLAGER", plugin.getConfig().getDouble("VILLAGER.MinMoney"));
        plugin.mobMinMoney.put("WITCH", plugin.getConfig().getDouble("WITCH.MinMoney"));
        plugin.mobMinMoney.put("WITHER", plugin.getConfig().getDouble("WITHER.MinMoney"));
        plugin.mobMinMoney.put("ZOMBIE", plugin.getConfig().getDouble("ZOMBIE.MinMoney"));

        // Upper bound paired with the MinMoney entry of the same mob name. Both tables must hold
        // the same keys for a lookup by mob name to find a full range.
        plugin.mobMaxMoney.put("PIG", plugin.getConfig().getDouble("PIG.MaxMoney"));
        plugin.mobMaxMoney.put("SHEEP", plugin.getConfig().getDouble("SHEEP.MaxMoney"));
        plugin.mobMaxMoney.put("CHICKEN", plugin.getConfig().getDouble("CHICKEN.MaxMoney"));
        plugin.mobMaxMoney.put("COW", plugin.getConfig().getDouble("COW.MaxMoney"));
        plugin.mobMaxMoney.put("HORSE", plugin.getConfig().getDouble("HORSE.MaxMoney"));
        plugin.mobMaxMoney.put("WOLF", plugin.getConfig().getDouble("WOLF.MaxMoney"));
        plugin.mobMaxMoney.put("OCELOT", plugin.getConfig().getDouble("OCELOT.MaxMoney"));
        plugin.mobMaxMoney.put("BAT", plugin.getConfig().getDouble("BAT.MaxMoney"));
        plugin.mobMaxMoney.put("BLAZE", plugin.getConfig().getDouble("BLAZE.MaxMoney"));
        plugin.mobMaxMoney.put("CAVE_SPIDER", plugin.getConfig().getDouble("CAVE_SPIDER.MaxMoney"));
        plugin.mobMaxMoney.put("CREEPER", plugin.getConfig().getDouble("CREEPER.MaxMoney"));
        plugin.mobMaxMoney.put("ENDER_DRAGON", plugin.getConfig().getDouble("ENDER_DRAGON.MaxMoney"));
        plugin.mobMaxMoney.put("ENDERMAN", plugin.getConfig().getDouble("ENDERMAN.MaxMoney"));
        plugin.mobMaxMoney.put("GHAST", plugin.getConfig().getDouble("GHAST.MaxMoney"));
        plugin.mobMaxMoney.put("GIANT", plugin.getConfig().getDouble("GIANT.MaxMoney"));
        plugin.mobMaxMoney.put("MAGMA_CUBE", plugin.getConfig().getDouble("MAGMA_CUBE.MaxMoney"));
        plugin.mobMaxMoney.put("MUSHROOM_COW", plugin.getConfig().getDouble("MUSHROOM_COW.MaxMoney"));
        plugin.mobMaxMoney.put("PIG_ZOMBIE", plugin.getConfig().getDouble("PIG_ZOMBIE.MaxMoney"));
        plugin.mobMaxMoney.put("PLAYER", plugin.getConfig().getDouble("PLAYER.MaxMoney"));
        plugin.mobMaxMoney.put("SILVERFISH", plugin.getConfig().getDouble("SILVERFISH.MaxMoney"));
        plugin.mobMaxMoney.put("SKELETON", plugin.getConfig().getDouble("SKELETON.MaxMoney"));
        plugin.mobMaxMoney.put("SLIME", plugin.getConfig().getDouble("SLIME.MaxMoney"));
        plugin.mobMaxMoney.put("SPIDER", plugin.getConfig().getDouble("SPIDER.MaxMoney"));
        plugin.mobMaxMoney.put("SQUID", plugin.getConfig().getDouble("SQUID.MaxMoney"));
        plugin.mobMaxMoney.put("VILLAGER", plugin.getConfig().getDouble("VILLAGER.MaxMoney"));
        plugin.mobMaxMoney.put("WITCH", plugin.getConfig().getDouble("WITCH.MaxMoney"));
        plugin.mobMaxMoney.put("WITHER", plugin.getConfig().getDouble("WITHER.MaxMoney"));
        plugin.mobMaxMoney.put("ZOMBIE", plugin.getConfig().getDouble("ZOMBIE.MaxMoney"));

        // Chance is read with getInt, so it is held as a whole number; a missing key with no
        // bundled default reads as 0.
        plugin.mobChance.put("PIG", plugin.getConfig().getInt("PIG.Chance"));
        plugin.mobChance.put("SHEEP", plugin.getConfig().getInt("SHEEP.Chance"));
        plugin.mobChance.put("CHICKEN", plugin.getConfig().getInt("CHICKEN.Chance"));
        plugin.mobChance.put("COW", plugin.getConfig().getInt("COW.Chance"));
        plugin.mobChance.put("HORSE", plugin.getConfig().getInt("HORSE.Chance"));
        plugin.mobChance.put("WOLF", plugin.getConfig().getInt("WOLF.Chance"));
        plugin.mobChance.put("OCELOT", plugin.getConfig().getInt("OCELOT.Chance"));
        plugin.mobChance.put("BAT", plugin.getConfig().getInt("BAT.Chance"));
        plugin.mobChance.put("BLAZE", plugin.getConfig().getInt("BLAZE.Chance"));
        plugin.mobChance.put("CAVE_SPIDER", plugin.getConfig().getInt("CAVE_SPIDER.Chance"));
        plugin.mobChance.put("CREEPER", plugin.getConfig().getInt("CREEPER.Chance"));
        plugin.mobChance.put("ENDER_DRAGON", plugin.getConfig().getInt("ENDER_DRAGON.Chance"));
        plugin.mobChance.put("ENDERMAN", plugin.getConfig().getInt("ENDERMAN.Chance"));
        plugin.mobChance.put("GHAST", plugin.getConfig().getInt("GHAST.Chance"));
        plugin.mobChance.put("GIANT", plugin.getConfig().getInt("GIANT.Chance"));
        plugin.mobChance.put("MAGMA_CUBE", plugin.getConfig().getInt("MAGMA_CUBE.Chance"));
        plugin.mobChance.put("MUSHROOM_COW", plugin.getConfig().getInt("MUSHROOM_COW.Chance"));
        plugin.mobChance.put("PIG_ZOMBIE", plugin.getConfig().getInt("PIG_ZOMBIE.Chance"));
        plugin.mobChance.put("PLAYER", plugin.getConfig().getInt("PLAYER.Chance"));
        plugin.mobChance.put("SILVERFISH", plugin.getConfig().getInt("SILVERFISH.Chance"));
        plugin.mobChance.put("SKELETON", plugin.getConfig().getInt("SKELETON.Chance"));
        plugin.mobChance.put("SLIME", plugin.getConfig().getInt("SLIME.Chance"));
        plugin.mobChance.put("SPIDER", plugin.getConfig().getInt("SPIDER.Chance"));
        plugin.mobChance.put("SQUID", plugin.getConfig().getInt("SQUID.Chance"));
        plugin.mobChance.put("VILLAGER", plugin.getConfig().getInt("VILLAGER.Chance"));
        plugin.mobChance.put("WITCH", plugin.getConfig().getInt("WITCH.Chance"));
        plugin.mobChance.put("WITHER", plugin.getConfig().getInt("WITHER.Chance"));
        plugin.mobChance.put("ZOMBIE", plugin.getConfig().getInt("ZOMBIE.Chance"));
    }

    /**
     * Builds the messages file name from the LOCALE setting, so loadDefaultConfig must have stored
     * LOCALE first. For Locale "de" it looks for "de_messages.yml" in the data folder and copies
     * the bundled file of that name out of the plugin jar on first use.
     */
    public void loadLangConfig() {

        try {
            langFile = new File(plugin.getDataFolder(), plugin.settings.get("LOCALE") + "_messages.yml");

            // Only a missing file is copied, so a messages file the server owner has edited is
            // kept. Bukkit's saveResource throws IllegalArgumentException when the jar has no
            // resource of that name, and that exception is what moves control to the English
            // fallback below.
            if (!langFile.exists())
                plugin.saveResource(plugin.settings.get("LOCALE") + "_messages.yml", false);
            // loadConfiguration parses the file into memory; every later lookup in this method
            // reads this object, not the file.
            langYAMLFile = YamlConfiguration.loadConfiguration(langFile);

            // Logged only when the configured locale was used; the fallback path logs its own line
            // instead.
            plugin.consoleLog.consoleInfo("Locale: " + plugin.settings.get("LOCALE"));

        } catch(IllegalArgumentException ex) {
            // No bundled messages file for the configured locale: fall back to English

            langFile = new File(plugin.getDataFolder(), "en_messages.yml");

            // The same copy-if-missing step for the English file. If the jar lacked
            // en_messages.yml as well, this call would throw again, and the exception would leave
            // this method because nothing here catches it.
            if (!langFile.exists())
                plugin.saveResource("en_messages.yml", false);
            // langFile now points at the English copy, so code reading langFile sees which file
            // was actually loaded.
            langYAMLFile = YamlConfiguration.loadConfiguration(langFile);

            // Reports in the server log that the configured locale could not be served, so a
            // mistyped Locale shows up there rather than only as a change of language.
            plugin.consoleLog.consoleInfo("Wrong locale setup, using \"en\"");

        }

        System.out.println(langYAMLFile.getName());
        // From here on every text passes through translateAlternateColorCodes. This turns & codes
        // into section-sign codes once at load time, so senders can send the stored strings
        // unchanged.
        plugin.settings.put("MESSAGE.PREFIX", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MESSAGE.Prefix")));
        plugin.settings.put("MESSAGE.CONFIGRELOADED", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MESSAGE.ConfigReloaded")));
        plugin.settings.put("MESSAGE.NOPERMISSION", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MESSAGE.NoPermission")));
        // The victim text comes from the PLAYER section of the messages file and is stored three
        // times: here, and under PLAYER_VICTIM in both per-mob message tables.
        plugin.settings.put("MESSAGE.TOVICTIM", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PLAYER.ToVictim")));
        
        // Texts keyed by the same mob names as the config tables, plus PLAYER_VICTIM, giving 29
        // entries. Each is read from that mob's Positive key.
        plugin.mobMessagePositive.put("PIG", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PIG.Positive")));
        plugin.mobMessagePositive.put("SHEEP", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SHEEP.Positive")));
        plugin.mobMessagePositive.put("CHICKEN", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("CHICKEN.Positive")));
        plugin.mobMessagePositive.put("COW", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("COW.Positive")));
        plugin.mobMessagePositive.put("HORSE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("HORSE.Positive")));
        plugin.mobMessagePositive.put("WOLF", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("WOLF.Positive")));
        plugin.mobMessagePositive.put("OCELOT", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("OCELOT.Positive")));
        plugin.mobMessagePositive.put("BAT", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("BAT.Positive")));
        plugin.mobMessagePositive.put("BLAZE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("BLAZE.Positive")));
        plugin.mobMessagePositive.put("CAVE_SPIDER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("CAVE_SPIDER.Positive")));
        plugin.mobMessagePositive.put("CREEPER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("CREEPER.Positive")));
        plugin.mobMessagePositive.put("ENDER_DRAGON", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("ENDER_DRAGON.Positive")));
        plugin.mobMessagePositive.put("ENDERMAN", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("ENDERMAN.Positive")));
        plugin.mobMessagePositive.put("GHAST", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("GHAST.Positive")));
        plugin.mobMessagePositive.put("GIANT", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("GIANT.Positive")));
        plugin.mobMessagePositive.put("MAGMA_CUBE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MAGMA_CUBE.Positive")));
        plugin.mobMessagePositive.put("MUSHROOM_COW", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MUSHROOM_COW.Positive")));
        plugin.mobMessagePositive.put("PIG_ZOMBIE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PIG_ZOMBIE.Positive")));
        plugin.mobMessagePositive.put("PLAYER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PLAYER.Positive")));
        // Extra key not present in the config tables. It lets code that looks up a message in
        // either table also find the victim's text, which is the same in both.
        plugin.mobMessagePositive.put("PLAYER_VICTIM", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PLAYER.ToVictim")));
        plugin.mobMessagePositive.put("SILVERFISH", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SILVERFISH.Positive")));
        plugin.mobMessagePositive.put("SKELETON", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SKELETON.Positive")));
        plugin.mobMessagePositive.put("SLIME", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SLIME.Positive")));
        plugin.mobMessagePositive.put("SPIDER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SPIDER.Positive")));
        plugin.mobMessagePositive.put("SQUID", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SQUID.Positive")));
        plugin.mobMessagePositive.put("VILLAGER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("VILLAGER.Positive")));
        plugin.mobMessagePositive.put("WITCH", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("WITCH.Positive")));
        plugin.mobMessagePositive.put("WITHER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("WITHER.Positive")));
        plugin.mobMessagePositive.put("ZOMBIE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("ZOMBIE.Positive")));

        // Mirror of the positive table, read from each mob's Negative key in the messages file
        // rather than in config.yml.
        plugin.mobMessageNegative.put("PIG", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PIG.Negative")));
        plugin.mobMessageNegative.put("SHEEP", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SHEEP.Negative")));
        plugin.mobMessageNegative.put("CHICKEN", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("CHICKEN.Negative")));
        plugin.mobMessageNegative.put("COW", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("COW.Negative")));
        plugin.mobMessageNegative.put("HORSE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("HORSE.Negative")));
        plugin.mobMessageNegative.put("WOLF", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("WOLF.Negative")));
        plugin.mobMessageNegative.put("OCELOT", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("OCELOT.Negative")));
        plugin.mobMessageNegative.put("BAT", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("BAT.Negative")));
        plugin.mobMessageNegative.put("BLAZE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("BLAZE.Negative")));
        plugin.mobMessageNegative.put("CAVE_SPIDER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("CAVE_SPIDER.Negative")));
        plugin.mobMessageNegative.put("CREEPER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("CREEPER.Negative")));
        plugin.mobMessageNegative.put("ENDER_DRAGON", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("ENDER_DRAGON.Negative")));
        plugin.mobMessageNegative.put("ENDERMAN", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("ENDERMAN.Negative")));
        plugin.mobMessageNegative.put("GHAST", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("GHAST.Negative")));
        plugin.mobMessageNegative.put("GIANT", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("GIANT.Negative")));
        plugin.mobMessageNegative.put("MAGMA_CUBE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MAGMA_CUBE.Negative")));
        plugin.mobMessageNegative.put("MUSHROOM_COW", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("MUSHROOM_COW.Negative")));
        plugin.mobMessageNegative.put("PIG_ZOMBIE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PIG_ZOMBIE.Negative")));
        plugin.mobMessageNegative.put("PLAYER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PLAYER.Negative")));
        // Same PLAYER.ToVictim text as in the positive table, so the victim message does not
        // depend on which table is consulted.
        plugin.mobMessageNegative.put("PLAYER_VICTIM", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("PLAYER.ToVictim")));
        plugin.mobMessageNegative.put("SILVERFISH", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SILVERFISH.Negative")));
        plugin.mobMessageNegative.put("SKELETON", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SKELETON.Negative")));
        plugin.mobMessageNegative.put("SLIME", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SLIME.Negative")));
        plugin.mobMessageNegative.put("SPIDER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SPIDER.Negative")));
        plugin.mobMessageNegative.put("SQUID", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("SQUID.Negative")));
        plugin.mobMessageNegative.put("VILLAGER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("VILLAGER.Negative")));
        plugin.mobMessageNegative.put("WITCH", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("WITCH.Negative")));
        plugin.mobMessageNegative.put("WITHER", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("WITHER.Negative")));
        plugin.mobMessageNegative.put("ZOMBIE", ChatColor.translateAlternateColorCodes('&', langYAMLFile.getString("ZOMBIE.Negative")));
    }

    /**
     * Loads version.yml independently of the other two methods. It reads no setting, so it can run
     * in any order relative to them.
     */
    public void loadVersionConfig() {
        versionFile = new File(plugin.getDataFolder(), "version.yml");

        // Copied from the plugin jar only when absent from the data folder, so an existing copy on
        // disk is the one parsed.
        if (!versionFile.exists())
            plugin.saveResource("version.yml", false);
        // Nothing from this file is copied into the plugin tables; readers use versionYAMLFile
        // directly, which stays null until this method has run.
        versionYAMLFile = YamlConfiguration.loadConfiguration(versionFile);
    }

}
