// Stand-in for Vault's Economy interface: the members the plug-in calls. On a real server an
// economy plug-in provides it; here MemoryEconomy does.
package net.milkbowl.vault.economy;

public interface Economy {

    double getBalance(String playerName);

    EconomyResponse depositPlayer(String playerName, double amount);

    EconomyResponse withdrawPlayer(String playerName, double amount);
}
