package bk.spinax8.arenas;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Start class<br> This class is used to start arenas
 *
 */
public class Start {
    Maps maps = new Maps();
    Message message = new Message();
    Teleport teleport = new Teleport();
    public Player player;

    /**
     * This method is called when the player wants to start an arena
     *
     * @param player    player, which executed the command
     * @param arenaName arena name
     */
    public void onStart(final Player player, final String arenaName) {
        if (!(Maps.arenaStatus.containsKey(arenaName))) {
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena cannot be started");
            return;
        }
        if (maps.hasStarted(arenaName)) {
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena has already started");
            return;
        }
        // The task runs on the server thread every 20 ticks, one second. It broadcasts 5, 4, 3, 2,
        // 1, then calls go on the sixth run, about six seconds after start. Each start has its own
        // task and countdown, so arenas started close together do not share them.
        BukkitRunnable countdownTask = new BukkitRunnable() {
            int countdown = 5;

            @Override
            public void run() {
                if (countdown != 0) {
                    message.broadcast(ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, countdown + "");
                    countdown--;
                } else {
                    go(arenaName);
                    cancel();
                }
            }
        };
        countdownTask.runTaskTimer(Bukkit.getPluginManager().getPlugin("Arenas"), 20, 20);
    }

    public void go(String arenaName) {
        Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "[Arenas] " + ChatColor.WHITE + "FIGHT!");
        Maps.arenaStarted.put(arenaName, true);
        // Players are copied to a list first, so move can change playersWaiting without disturbing
        // this loop.
        ArrayList<Player> playersWaitingList = new ArrayList<Player>();
        for (Player p : Maps.playersWaiting.keySet()) {
            if (Maps.playersWaiting.get(p).equals(arenaName)) {
                playersWaitingList.add(p);
            }
        }
        for (Player p : playersWaitingList) {
            maps.move(p, arenaName, "playing");
        }
    }

}
