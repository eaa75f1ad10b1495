/*
 * Passes info messages to the plugin's logger; the tests capture them under the logger name
 * KillerMoney.
 */
package net.brivenex.KillerMoney;

public class KillerMoneyConsoleLog {

    private KillerMoney plugin;

    public KillerMoneyConsoleLog(KillerMoney plugin) {
        this.plugin = plugin;
    }

    public void consoleInfo(String message) {
        plugin.getLogger().info(message);
    }

}
