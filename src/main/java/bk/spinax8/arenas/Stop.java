package bk.spinax8.arenas;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stop class<br> This class is used to stop arenas
 *
 */
public class Stop {
    Leave leave = new Leave();
    Message message = new Message();

    /**
     * This method is used to stop all the arenas
     *
     * @param sender player or console, which sent the command
     */
    public void stopAll(CommandSender sender) {
        // Every player in the lobby, waiting or playing maps is sent through leave, whatever their
        // arena. The keys are copied first, since leave removes the player from the map.
        for (Player player : new ArrayList<>(Maps.playersLobby.keySet())) {
            leave.leave(player);
        }
        for (Player player : new ArrayList<>(Maps.playersWaiting.keySet())) {
            leave.leave(player);
        }
        for (Player player : new ArrayList<>(Maps.playersPlaying.keySet())) {
            leave.leave(player);
        }
        if (sender instanceof Player) {
            Player p = (Player) sender;
            message.player(p, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Arenas stopped");
        } else {
            message.console("[Arenas]", "Arenas stopped");
        }
    }

    public void kickPlayer(Player player, String target) {
        // getPlayer returns null when no online player matches, and then no entry is equal in the
        // loops below.
        Player kicked = Bukkit.getPlayer(target);
        for (Player p : new ArrayList<>(Maps.playersLobby.keySet())) {
            if (p == kicked) {
                leave.leave(p);
            }
        }
        for (Player p : new ArrayList<>(Maps.playersWaiting.keySet())) {
            if (p == kicked) {
                leave.leave(p);
            }
        }
        for (Player p : new ArrayList<>(Maps.playersPlaying.keySet())) {
            if (p == kicked) {
                leave.leave(p);
            }
        }
        // This confirmation is sent even when the target was not in any arena.
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Player kicked");
    }
}
