/*
 * Pays or charges a player for a kill. onEntityDeath filters the death by killer, permission,
 * world, spawned-mob list, per-mob status and mob arena, then hands it to economy. economy either
 * moves a percentage of a victim player's balance or uses the per-mob tables on the plugin. Those
 * tables are keyed by EntityType.toString() and give the chance, minimum and maximum money, a
 * negative flag and the messages. messageReplacer fills the message placeholders and adds the
 * prefix.
 */
package net.brivenex.KillerMoney.Listeners;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Matcher;

import net.brivenex.KillerMoney.KillerMoney;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class EntityDeath implements Listener {

    private KillerMoney plugin;

    public EntityDeath(KillerMoney plugin) {
        this.plugin = plugin;
    }

    /**
     * Math.random() is in [0, 100) after scaling, so chance 25 succeeds for draws below 25, about
     * a quarter of kills. Chance 0 never succeeds and 100 always does.
     */
    public boolean chanceGenerator(int chance) {
        double random = Math.random() * 100.0D;

        return random < chance;
    }

    /**
     * Rounds half-even to two decimals on the double's exact binary value, e.g. 12.3456 becomes
     * 12.35.
     */
    public double decimalFormating(double money) {
        int decimalPlace = 2;
        BigDecimal bd = new BigDecimal(money);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_EVEN);

        return bd.doubleValue();
    }

    /**
     * The result lies in [min, max), because nextDouble is below 1. For example, min 5, max 15 and
     * a draw of 0.3 give 8.0.
     */
    public double randomMoney(double min, double max) {
        double random = new Random().nextDouble();

        return min + (random * (max - min));
    }

    /**
     * replaceAll treats the replacement as a regex replacement string. The leading backslash makes
     * its first character literal; the currency is quoted whole, as it may hold $ or \ anywhere.
     */
    public String messageReplacer(String killer, String victim, String incomingMessage, double money) {
        String message = incomingMessage;
        message = message.replaceAll("%playername", "\\" + killer);
        message = message.replaceAll("%victim", "\\" + victim);
        message = message.replaceAll("%money", "\\" + Double.toString(money));
        message = message.replaceAll("%currency", Matcher.quoteReplacement(plugin.settings.get("CURRENCY")));
        // Every message gets the MESSAGE.PREFIX setting and one space in front.
        return plugin.settings.get("MESSAGE.PREFIX") + " " + message;
    }
    
    /**
     * A null maHandler counts as not being in an arena.
     */
    public boolean inMobArena(Player player) {
        return plugin.maHandler != null && plugin.maHandler.isPlayerInArena(player);
    }

    public void economy(Player killer, EntityType victim, Player victimPlayer) {
        double money = 0;
        // When the transfer percent is 0, a player kill falls through to the mob tables under the
        // PLAYER key.
        if (victim.equals(EntityType.PLAYER) && Integer.parseInt(this.plugin.settings.get("PLAYER_CASH_TRANSFER_PERCENT")) != 0) {
            // Percent of the victim's balance: balance 250 and percent 10 give 250 / 100 * 10 =
            // 25.0.
            money = decimalFormating(plugin.economy.getBalance(victimPlayer.getName()) / 100 * Integer.parseInt(this.plugin.settings.get("PLAYER_CASH_TRANSFER_PERCENT")));
            plugin.economy.depositPlayer(killer.getName(), money);
            plugin.economy.withdrawPlayer(victimPlayer.getName(), money);

            if (Boolean.parseBoolean(this.plugin.settings.get("SEND_MESSAGE_WHEN_KILL"))) {
                // The killer gets the PLAYER positive message, and the victim gets
                // MESSAGE.TOVICTIM with the same amount.
                killer.sendMessage(messageReplacer(killer.getName(), victimPlayer.getName(), this.plugin.mobMessagePositive.get(victim.toString()), money));
                victimPlayer.sendMessage(messageReplacer(killer.getName(), victimPlayer.getName(), this.plugin.settings.get("MESSAGE.TOVICTIM"), money));
            }
        } else {
            // A negative flag means the kill costs money. That branch has no chance roll.
            if (!this.plugin.mobNegative.get(victim.toString())) {
                if (chanceGenerator(this.plugin.mobChance.get(victim.toString()))) {
                    // When min is at least max, min is used as a fixed amount rather than a random
                    // value from an empty or reversed range.
                    if (this.plugin.mobMinMoney.get(victim.toString()) >= this.plugin.mobMaxMoney.get(victim.toString())) {
                        // Rounding comes before the VIP doubling. With min 10 and multiplier 2 the
                        // reward is 20.0, and 40.0 with killermoney.vip.
                        money = decimalFormating(this.plugin.mobMinMoney.get(victim.toString()) * Integer.parseInt(this.plugin.settings.get("GLOBAL_MULTIPLIER")));
                        if (killer.hasPermission("killermoney.vip"))
                            money *= 2;
                        plugin.economy.depositPlayer(killer.getName(), money);
                    } else {
                        // With min 5, max 15, a draw of 0.3 and multiplier 3, this gives 8.0 * 3 =
                        // 24.0 before the VIP doubling.
                        money = decimalFormating(randomMoney(this.plugin.mobMinMoney.get(victim.toString()), this.plugin.mobMaxMoney.get(victim.toString())) * Integer.parseInt(this.plugin.settings.get("GLOBAL_MULTIPLIER")));   
                        if (killer.hasPermission("killermoney.vip"))
                            money *= 2;
                        plugin.economy.depositPlayer(killer.getName(), money);
                    }

                    if (Boolean.parseBoolean(this.plugin.settings.get("SEND_MESSAGE_WHEN_KILL"))) {
                        if (!victim.equals(EntityType.PLAYER))
                            killer.sendMessage(messageReplacer(killer.getName(), null, this.plugin.mobMessagePositive.get(victim.toString()), money));
                        else
                            killer.sendMessage(messageReplacer(killer.getName(), victimPlayer.getName(), this.plugin.mobMessagePositive.get(victim.toString()), money));
                    }
                }
            } else {
                // Penalties use the raw min or random amount, with no global multiplier and no VIP
                // doubling.
                if (this.plugin.mobMinMoney.get(victim.toString()) >= this.plugin.mobMaxMoney.get(victim.toString())) {
                    money = decimalFormating(this.plugin.mobMinMoney.get(victim.toString()));
                    plugin.economy.withdrawPlayer(killer.getName(), money);
                } else {
                    money = decimalFormating(randomMoney(this.plugin.mobMinMoney.get(victim.toString()), this.plugin.mobMaxMoney.get(victim.toString())));
                    plugin.economy.withdrawPlayer(killer.getName(), money);
                }
                if (Boolean.parseBoolean(this.plugin.settings.get("SEND_MESSAGE_WHEN_KILL"))) {
                    if (!victim.equals(EntityType.PLAYER))
                        killer.sendMessage(messageReplacer(killer.getName(), null, this.plugin.mobMessageNegative.get(victim.toString()), money));
                    else
                        killer.sendMessage(messageReplacer(killer.getName(), victimPlayer.getName(), this.plugin.mobMessageNegative.get(victim.toString()), money));
                }
            }
        }
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        // getKiller is null unless a player caused the death, and the first check below stops such
        // deaths.
        Player killer = event.getEntity().getKiller();
        EntityType victim = event.getEntityType();

        // All five checks must pass: a killer with killermoney.earnmoney, a world not in the
        // excluded list, an entity not in spawnedMobs, and a mobStatus entry set to true.
        if (killer != null && killer.hasPermission("killermoney.earnmoney") && !this.plugin.worlds.contains(killer.getWorld().getName()) && !plugin.spawnedMobs.contains(event.getEntity().getUniqueId()) && this.plugin.mobStatus.get(victim.toString())) {
            // Kills inside a mob arena are paid only when EARN_MONEY_IN_MOBARENA is true.
            if (Boolean.parseBoolean(this.plugin.settings.get("EARN_MONEY_IN_MOBARENA")) || !inMobArena(killer)) {
                if (!victim.equals(EntityType.PLAYER)) {
                    economy(killer, victim, null);
                } else {
                    // Names are compared so that killing oneself pays nothing.
                    if (!killer.getName().equals(((Player) event.getEntity()).getName())) {
                        Player victimPlayer = (Player) event.getEntity();
                        economy(killer, victim, victimPlayer);
                    }
                }
            }
        }
    }
}
