package bk.spinax8.arenas;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Teleport class<br> this class used to teleport the players to specified locations
 *
 */
public class Teleport {
    /**
     * This method is used to teleport to lobby
     *
     * @param player    player, which will be teleported
     * @param arenaName arena name
     */
    public void toLobby(Player player, String arenaName) {
        Location loc = Data.lobbyData.get(arenaName);
        player.teleport(loc);
    }

    /**
     * This method is used to teleport to spectator
     *
     * @param player    player, which will be teleported
     * @param arenaName arena name
     */
    public void toSpectator(Player player, String arenaName) {
        Location loc = Data.spectatorData.get(arenaName);
        player.teleport(loc);
    }

    /**
     * This method is used to teleport to spawn
     *
     * @param player    players, which will be teleported
     * @param arenaName arena name
     */
    public void toSpawn(Player player, String arenaName) {
        // The spawn key is the arena name plus the number of players waiting in that arena when
        // this is called. For example, "duel" with 2 waiting uses "duel2".
        int spawnNumber = 0;
        for (Player p : Maps.playersWaiting.keySet()) {
            if (Maps.playersWaiting.get(p).equals(arenaName)) {
                spawnNumber++;
            }
        }
        // The index depends on whether the teleported player is already counted in playersWaiting.
        Location loc = Data.spawnData.get(arenaName + spawnNumber);
        player.teleport(loc);
    }
}
