/*
 * Tests the plugin end to end. Each test writes config.yml into a fresh temporary plugins folder
 * and loads the plugin on a StandInServer with a MemoryEconomy registered. It then fires death and
 * spawn events and checks balances, the messages each player received and the logged lines.
 * Per-test state lives in fields, which JUnit creates anew for every test, while the static
 * MobArenaHandler.playersInArena and the global KillerMoney logger outlive a test. start is
 * configure followed by loadPlugin, so edits are on disk before onEnable reads them.
 */
package net.brivenex.KillerMoney;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.standin.StandInEntity;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.garbagemule.MobArena.MobArenaHandler;

class KillerMoneyTest {

    /**
     * A chat prefix as players receive it, trailing space included; settings hold it trimmed, and
     * the plugin adds one space back when sending.
     */
    static final String PREFIX = "\u00A76[KillerMoney]\u00A7r ";

    /**
     * A new empty folder for each test; the plugin's data folder is its KillerMoney subfolder.
     */
    @TempDir
    File plugins;
    File dataFolder;
    StandInServer server = new StandInServer();
    MemoryEconomy economy = new MemoryEconomy();
    World world = () -> "world";
    StandInPlayer steve = new StandInPlayer("Steve", world, "killermoney.earnmoney");
    List<String> log = new ArrayList<>();

    @BeforeEach
    void setUp() {
        dataFolder = new File(plugins, "KillerMoney");
        server.register(Economy.class, economy);
        // The same logger JavaPlugin.getLogger returns, since both look it up by the plugin's
        // name; the handler keeps only the raw message. The logger is global, so each test adds
        // one more handler, and each handler fills only its own test's list.
        Logger.getLogger("KillerMoney").addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    /** Writes the bundled config.yml with the given path and value pairs changed into the data folder. */
    void configure(Object... edits) throws Exception {
        // Starts from the config.yml already in the data folder if there is one, else from the
        // bundled /config.yml on the classpath. Edits come in path and value pairs, e.g.
        // ("PIG.MinMoney", 5.0) sets MinMoney inside PIG; an odd count throws
        // ArrayIndexOutOfBoundsException.
        File file = new File(dataFolder, "config.yml");
        FileConfiguration config = file.exists() ? YamlConfiguration.loadConfiguration(file)
                : YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8));
        for (int i = 0; i < edits.length; i += 2)
            config.set((String) edits[i], edits[i + 1]);
        // Written before loadPlugin, so saveDefaultConfig finds the file and leaves these edits in
        // place.
        config.save(file);
    }

    KillerMoney start(Object... edits) throws Exception {
        configure(edits);
        return (KillerMoney) server.loadPlugin(plugins);
    }

    void kill(StandInPlayer killer, StandInEntity victim) {
        // The killer must be set before the event, because the event carries only the victim.
        victim.killer = killer;
        server.callEvent(new EntityDeathEvent(victim));
    }

    StandInEntity mob(EntityType type) {
        return new StandInEntity(type, world);
    }

    @Test
    void startFillsAFreshDataFolder() throws Exception {
        // No configure call here, so the data folder starts empty and everything in it comes from
        // the plugin.
        KillerMoney plugin = (KillerMoney) server.loadPlugin(plugins);

        for (String name : new String[] {"config.yml", "en_messages.yml", "version.yml"})
            assertTrue(new File(dataFolder, name).exists(), name);
        assertTrue(log.contains("Locale: en"));
        assertEquals("$", plugin.settings.get("CURRENCY"));
        assertEquals(PREFIX.trim(), plugin.settings.get("MESSAGE.PREFIX"));
        // 28 is also the number of constants in the EntityType enum used here.
        assertEquals(28, plugin.mobStatus.size());
        assertEquals(10.0, plugin.mobMinMoney.get("VILLAGER"));
        assertTrue(plugin.mobNegative.get("VILLAGER"));
    }

    @Test
    void versionStepsRunOnceForOldVersions() throws Exception {
        configure("EarnMoneyInMobArena", true);
        // Marks the data folder as written by 2.03, which the load below must treat as old,
        // rewriting both flags to false.
        Files.write(new File(dataFolder, "version.yml").toPath(), "plugin-version: 2.03\n".getBytes());
        start();
        FileConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        assertFalse(config.getBoolean("EarnMoneyInMobArena"));
        assertFalse(config.getBoolean("CheckUpdate"));

        // From 2.01 the steps leave CheckUpdate on and rewrite version.yml to 2.04, so they do not
        // repeat on the next load.
        Files.write(new File(dataFolder, "version.yml").toPath(), "plugin-version: 2.01\n".getBytes());
        // A new StandInServer has no Economy registered; no kills happen here, so only the file
        // changes matter.
        new StandInServer().loadPlugin(plugins);
        assertTrue(YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")).getBoolean("CheckUpdate"));
        assertEquals(2.04, YamlConfiguration.loadConfiguration(new File(dataFolder, "version.yml")).getDouble("plugin-version"));

        // version.yml now says 2.04, so no step runs and the edited values reach settings as text.
        configure("EarnMoneyInMobArena", true, "CheckUpdate", false);
        KillerMoney plugin = (KillerMoney) new StandInServer().loadPlugin(plugins);
        assertEquals("true", plugin.settings.get("EARN_MONEY_IN_MOBARENA"));
        assertEquals("false", plugin.settings.get("CHECK_UPDATE"));
    }

    @Test
    void unknownLocaleFallsBackToEnglish() throws Exception {
        // No messages file exists for xx, so the plugin logs the fallback, writes en_messages.yml
        // and takes its prefix from it.
        KillerMoney plugin = start("Locale", "xx");

        assertTrue(log.contains("Wrong locale setup, using \"en\""));
        assertFalse(log.contains("Locale: xx"));
        assertTrue(new File(dataFolder, "en_messages.yml").exists());
        assertEquals(PREFIX.trim(), plugin.settings.get("MESSAGE.PREFIX"));
    }

    @Test
    void positiveMobPaysByItsRules() throws Exception {
        // MinMoney equal to MaxMoney fixes the pig's draw, so the reward is 5.0 × 2 = 10.0;
        // COW.Chance 0 makes cows never pay.
        start("PIG.MinMoney", 5.0, "PIG.MaxMoney", 5.0, "GlobalMultiplier", 2, "COW.Chance", 0);
        kill(steve, mob(EntityType.PIG));
        assertEquals(10.0, economy.getBalance("Steve"));
        assertEquals(Arrays.asList(PREFIX + "\u00A7aYou killed a pig and earned 10.0 $."), steve.messages);

        // Adding killermoney.vip doubles the plain reward, from 10.0 to 20.0.
        StandInPlayer vip = new StandInPlayer("Vip", world, "killermoney.earnmoney", "killermoney.vip");
        kill(vip, mob(EntityType.PIG));
        assertEquals(20.0, economy.getBalance("Vip"));

        // A cow with chance 0 changes neither the balance nor the message count.
        kill(steve, mob(EntityType.COW));
        assertEquals(10.0, economy.getBalance("Steve"));
        assertEquals(1, steve.messages.size());

        // SHEEP pays between 1.0 and 3.0, times 2, in whole cents.
        kill(steve, mob(EntityType.SHEEP));
        // The sheep's reward is what the balance gained over the pig's 10.0.
        double reward = economy.getBalance("Steve") - 10.0;
        assertTrue(reward >= 2.0 && reward < 6.0, "reward " + reward);
        // Rounding to cents must not change the reward; the tolerance absorbs double error.
        assertEquals(Math.round(reward * 100) / 100.0, reward, 1e-9);
    }

    @Test
    void noMessageWhenSendMessageIsOff() throws Exception {
        // The bundled config pays 500.0 for an ender dragon, which other tests rely on too.
        start("SendMessageWhenEarnMoney", false);
        kill(steve, mob(EntityType.ENDER_DRAGON));
        assertEquals(500.0, economy.getBalance("Steve"));
        assertTrue(steve.messages.isEmpty());
    }

    @Test
    void negativeMobCharges() throws Exception {
        // The loss stays 10.0 under a multiplier of 3, not 30.0, and MemoryEconomy lets the
        // balance go below zero.
        start("GlobalMultiplier", 3);
        kill(steve, mob(EntityType.VILLAGER));
        assertEquals(-10.0, economy.getBalance("Steve"));
        assertEquals(Arrays.asList(PREFIX + "\u00A7cYou killed a villager and lost 10.0 $."), steve.messages);
    }

    @Test
    void playerKillTransfersAShare() throws Exception {
        start();
        StandInPlayer alex = new StandInPlayer("Alex", world);
        // With the bundled config a tenth moves: 250 gives Steve 25.0 and leaves Alex 225.0, and
        // both are told.
        economy.depositPlayer("Alex", 250);
        kill(steve, alex);
        assertEquals(25.0, economy.getBalance("Steve"));
        assertEquals(225.0, economy.getBalance("Alex"));
        assertEquals(Arrays.asList(PREFIX + "\u00A7aYou killed Alex and earned 25.0 $."), steve.messages);
        assertEquals(Arrays.asList(PREFIX + "\u00A7cSteve killed you and took 25.0 $."), alex.messages);

        // Killing oneself moves nothing.
        kill(steve, steve);
        assertEquals(25.0, economy.getBalance("Steve"));
    }

    @Test
    void playerKillWithoutTransferPaysAsAMob() throws Exception {
        // A transfer of 0 percent makes a player kill pay like a mob kill, here 5.0 from the
        // economy, while Alex keeps 250 and is not told.
        start("PLAYER.CashTransferPercent", 0, "PLAYER.MaxMoney", 5.0);
        StandInPlayer alex = new StandInPlayer("Alex", world);
        economy.depositPlayer("Alex", 250);
        kill(steve, alex);
        assertEquals(5.0, economy.getBalance("Steve"));
        assertEquals(250.0, economy.getBalance("Alex"));
        assertTrue(alex.messages.isEmpty());
    }

    @Test
    void nothingPaidWhereNotAllowed() throws Exception {
        // Each of the three kills misses one condition: Guest lacks killermoney.earnmoney,
        // Traveller is in the listed world nether, and PIG is disabled.
        start("DisableOnTheseWorlds", Arrays.asList("nether"), "PIG.Enabled", false);
        kill(new StandInPlayer("Guest", world), mob(EntityType.COW));
        kill(new StandInPlayer("Traveller", () -> "nether", "killermoney.earnmoney"), mob(EntityType.COW));
        kill(steve, mob(EntityType.PIG));
        assertEquals(0.0, economy.getBalance("Guest"));
        assertEquals(0.0, economy.getBalance("Traveller"));
        assertEquals(0.0, economy.getBalance("Steve"));
    }

    @Test
    void arenaKillsPayOnlyWhenAllowed() throws Exception {
        // An empty Plugin under the name MobArena is enough for onEnable to create the
        // MobArenaHandler.
        server.plugins.put("MobArena", new Plugin() {
        });
        // The set is static and shared by all tests, so Steve is taken out again at the end.
        MobArenaHandler.playersInArena.add(steve);
        KillerMoney plugin = start();
        kill(steve, mob(EntityType.ENDER_DRAGON));
        assertEquals(0.0, economy.getBalance("Steve"));

        // A change to settings in memory takes effect on the next kill without a reload.
        plugin.settings.put("EARN_MONEY_IN_MOBARENA", "true");
        kill(steve, mob(EntityType.ENDER_DRAGON));
        assertEquals(500.0, economy.getBalance("Steve"));
        MobArenaHandler.playersInArena.remove(steve);
    }

    @Test
    void spawnerMobsPayOnlyWhenFarmingIsAllowed() throws Exception {
        KillerMoney plugin = start();
        StandInEntity fromSpawner = mob(EntityType.ENDER_DRAGON);
        StandInEntity natural = mob(EntityType.ENDER_DRAGON);
        // Spawn events must come before the kills, because the spawn reason is only known at spawn
        // time.
        server.callEvent(new CreatureSpawnEvent(fromSpawner, SpawnReason.SPAWNER));
        server.callEvent(new CreatureSpawnEvent(natural, SpawnReason.NATURAL));
        kill(steve, fromSpawner);
        assertEquals(0.0, economy.getBalance("Steve"));
        kill(steve, natural);
        assertEquals(500.0, economy.getBalance("Steve"));

        // With farming on, a new spawner mob is not recorded, so it pays: 500.0 + 500.0 = 1000.0.
        plugin.settings.put("SPAWNER_FARMING", "true");
        StandInEntity farmed = mob(EntityType.ENDER_DRAGON);
        server.callEvent(new CreatureSpawnEvent(farmed, SpawnReason.SPAWNER));
        kill(steve, farmed);
        assertEquals(1000.0, economy.getBalance("Steve"));
    }

    @Test
    void reloadCommandNeedsPermission() throws Exception {
        KillerMoney plugin = start();
        // These edits reach the disk after start, so they apply only once the plugin reloads;
        // Guest's kill below still pays 500.0.
        configure("ENDER_DRAGON.MinMoney", 700.0, "ENDER_DRAGON.MaxMoney", 700.0);
        File messagesFile = new File(dataFolder, "en_messages.yml");
        FileConfiguration messages = YamlConfiguration.loadConfiguration(messagesFile);
        // The messages file's MESSAGE.ConfigReloaded becomes settings key MESSAGE.CONFIGRELOADED
        // once the plugin reloads.
        messages.set("MESSAGE.ConfigReloaded", "Reloaded!");
        messages.save(messagesFile);

        StandInPlayer guest = new StandInPlayer("Guest", world, "killermoney.earnmoney");
        // Guest lacks killermoney.reload, so nothing is reloaded and only the refusal is sent.
        plugin.getCommand("killermoney").execute(guest, "killermoney", new String[] {"reload"});
        assertEquals(Arrays.asList(PREFIX + "\u00A7cYou do not have permission to do that."), guest.messages);
        kill(guest, mob(EntityType.ENDER_DRAGON));
        assertEquals(500.0, economy.getBalance("Guest"));

        steve.permissions.add("killermoney.reload");
        plugin.getCommand("killermoney").execute(steve, "killermoney", new String[] {"reload"});
        // The reloaded 700.0 dragon that follows confirms that config.yml was read again.
        assertEquals(Arrays.asList(PREFIX + "Reloaded!"), steve.messages);
        kill(steve, mob(EntityType.ENDER_DRAGON));
        assertEquals(700.0, economy.getBalance("Steve"));

        // No arguments make onCommand return false, so the usage line becomes Steve's third
        // message, after the reload notice and the kill message.
        plugin.getCommand("killermoney").execute(steve, "killermoney", new String[0]);
        assertEquals("/killermoney reload", steve.messages.get(2));
    }
}
