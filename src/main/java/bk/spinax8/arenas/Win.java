/*
 * Ends an arena once it has started and the value kept for it in arenaStatus falls below 2. When
 * an arena player dies, their drops are cleared, they leave the arena, the win check runs, and
 * they are queued so that their next respawn puts them at the arena's spectator point. onWin marks
 * the arena stopped, removes its golems, announces the winner or a draw, and sends the winner
 * through leave.
 */
package bk.spinax8.arenas;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Win class<br> This class is used when someone won an arena
 */
public class Win implements Listener {
    Maps maps = new Maps();
    Message message = new Message();


    /**
     * This method is used to check if anyone won in an arena
     *
     * @param arenaName arena name
     */
    public void checkWin(String arenaName) {
        if (!(maps.hasStarted(arenaName))) {
            return;
        }
        int current = Maps.arenaStatus.get(arenaName);
        // A value of 1 or 0 ends the arena; 2 or more keeps it running.
        if (current < 2) {
            onWin(arenaName);
        }

    }

    /**
     * This method is called when someone won an arena
     *
     * @param arenaName arena name
     */
    public void onWin(String arenaName) {
        // Clearing the started flag first makes later checkWin calls for this arena return at
        // once.
        Maps.arenaStarted.put(arenaName, false);
        Player player = null;
        // If several players still match, the one seen last in map order is treated as the winner.
        for (Player p : Maps.playersPlaying.keySet()) {
            if (Maps.playersPlaying.get(p).equals(arenaName)) {
                player = p;
            }
        }
        // The arena's golems are removed from every world, also when no winner is left.
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (Weapons.golemArenas.containsKey(entity.getUniqueId())) {
                    if (Weapons.golemArenas.get(entity.getUniqueId()).equals(arenaName)) {
                        entity.remove();
                        Weapons.golemArenas.remove(entity.getUniqueId());
                    }
                }
            }
        }
        // With no player left in the arena, player is null and the exception switches the
        // broadcast to the draw message.
        try {
            message.broadcast(ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "The winner of arena " + arenaName + " is " + player.getName());
        } catch (NullPointerException npe) {
            message.broadcast(ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "The arena " + arenaName + " ended without a victor!");
        }
        if (player != null) {
            Leave leave = new Leave();
            leave.leave(player);
        }
    }
    /**
     * Holds each dead arena player with their arena until they respawn.
     */
    HashMap<Player, String> playerQueue = new HashMap<>();
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event){
        Player player = event.getPlayer();
        if(playerQueue.containsKey(player)){
            // Removing the entry means only the first respawn after the death is redirected.
            String arenaName = playerQueue.remove(player);
            Location location = Data.spectatorData.get(arenaName);
            event.setRespawnLocation(location);
        }
    }
    @EventHandler()
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        if (maps.isInArena(player)) {
            // Clearing drops keeps arena items from landing on the ground.
            event.getDrops().clear();
            Leave leave = new Leave();
            // The arena name is read before leave, which takes the player out of the arena maps.
            String arenaName = maps.getArenaName(player);
            leave.leave(player);
            // Checking after leave means the departed player no longer counts toward keeping the
            // arena running.
            checkWin(arenaName);
            playerQueue.put(player, arenaName);
        }
    }
}
