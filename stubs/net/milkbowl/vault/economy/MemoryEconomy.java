// Stand-in for the economy plug-in that provides Vault's Economy on a real server: balances by
// player name, in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class MemoryEconomy implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    public EconomyResponse depositPlayer(String playerName, double amount) {
        return new EconomyResponse(amount, balances.merge(playerName, amount, Double::sum));
    }

    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        return new EconomyResponse(amount, balances.merge(playerName, -amount, Double::sum));
    }
}
