package bk.spinax8.arenas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Start class<br> This class is used to start arenas
 *
 */
public class Start {
    /**
     * Reset to 5 on every start, since the same instance can start more than once.
     */
    int countdown = 5;
    Timer timer;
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
        countdown = 5;
        // The timer fires every 1000 ms. It broadcasts 5, 4, 3, 2, 1, then calls go on the sixth
        // tick, about six seconds after start. The listener runs on the Swing timer thread, not
        // the server thread.
        ActionListener countdownListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (countdown != 0) {
                    message.broadcast(ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, countdown + "");
                    countdown--;
                } else {
                    go(arenaName);
                    timer.stop();
                }
            }
        };
        timer = new Timer(1000, countdownListener);
        timer.start();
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
