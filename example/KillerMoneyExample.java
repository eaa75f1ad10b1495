// Plays the host's part: a stand-in server with a stand-in economy loads KillerMoney with
// plugins/KillerMoney as its data folder, then the player Steve kills one entity of each type named
// on the command line (PLAYER: the player Alex, who starts with 100).
import java.io.File;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.standin.StandInEntity;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInServer;

/**
 * Each argument names an EntityType constant such as PIG, or PLAYER; kills run in argument order,
 * and the balances printed at the end add up over all of them.
 */
public class KillerMoneyExample {

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        MemoryEconomy economy = new MemoryEconomy();
        // Registered before loadPlugin because onEnable looks the economy up only once.
        server.register(Economy.class, economy);
        server.loadPlugin(new File("plugins"));

        World world = () -> "world";
        // Only Steve holds killermoney.earnmoney, the permission the tests show a killer needs to
        // be paid.
        StandInPlayer steve = new StandInPlayer("Steve", world, "killermoney.earnmoney");
        StandInPlayer alex = new StandInPlayer("Alex", world);
        // The tests show a player kill moving a tenth of the victim's balance (250 gives 25), so
        // PLAYER should move 10.0 of this to Steve.
        economy.depositPlayer("Alex", 100);

        for (String type : args) {
            // valueOf throws IllegalArgumentException for a name EntityType lacks, ending the run;
            // every PLAYER argument reuses the same Alex.
            StandInEntity victim = type.equals("PLAYER") ? alex : new StandInEntity(EntityType.valueOf(type), world);
            victim.killer = steve;
            server.callEvent(new EntityDeathEvent(victim));
        }
        for (StandInPlayer player : new StandInPlayer[] {steve, alex}) {
            // Every line the plugin sent this player, in order.
            for (String message : player.messages)
                System.out.println(player.getName() + " was told: " + message);
            System.out.printf("%s's balance: %.2f%n", player.getName(), economy.getBalance(player.getName()));
        }
    }
}
