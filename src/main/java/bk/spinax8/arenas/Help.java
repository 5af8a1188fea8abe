/*
 * Walks a player through setting up an arena, with one block of chat messages per stage. The
 * "command" stage puts the player in the shared static tutorialMode list. Create then calls
 * tutorial with "lobby", "spectator" and "spawns" as the player adds those points, and the
 * "spawns" stage takes the player back out. Stages other than "command" do not check the list
 * themselves, and an unknown stage name sends nothing.
 */
package bk.spinax8.arenas;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Help {

    Maps maps = new Maps();
    Message message = new Message();
    /**
     * Static so that every Help instance sees the same players; Create makes a new Help for each
     * stage and checks this list before calling tutorial.
     */
    public static ArrayList<Player> tutorialMode = new ArrayList<>();

    public void tutorial(Player player, String step){

        if(step.equals("command")) {
            // A second "command" call while the player is still in the list only sends a warning
            // and does not add the player twice.
            if (!tutorialMode.contains(player)) {
                tutorialMode.add(player);
                // Blank lines set the tutorial text apart from the rest of the chat.
                player.sendMessage("");
                message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Welcome to the Arenas tutorial!");
                player.sendMessage("The first thing you need to do to get started is to set up a lobby with an arena name of your choice");
                player.sendMessage("This is done with the '/arenas create lobby $arenaname'");
                player.sendMessage("");
            } else {
                message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You are already in a tutorial");
            }
        }else if(step.equals("lobby")){
            player.sendMessage("");
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Lobby created successfully!");
            player.sendMessage("You now need to create a spectator area, this is where the players spawn after they die in the arena");
            player.sendMessage("This is done with the '/arenas create spectator $arenaname'");
            player.sendMessage("");
        }else if(step.equals("spectator")){
            player.sendMessage("");
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spectator Area created successfully!");
            player.sendMessage("You now need to add spawns for your players. You need a minimum of 2 to start an arena");
            player.sendMessage("This is done with the '/arenas create spawn $arenaname $number'");
            player.sendMessage("The $number is the number spawn added. Starting with 1, and then going up consecutively");
            player.sendMessage("");
        }else if(step.equals("spawns")){
            player.sendMessage("");
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spawns created successfully!");
            player.sendMessage("You now need to add signs into your lobby, a sign with [READY] on the second line");
            player.sendMessage("Multiple signs with classes on them, [CLASS] on the second line and then the class name on the third");
            player.sendMessage("You can then join the arena with /join $arenaname");
            player.sendMessage("");
            // Ends the tutorial, so later Create calls for this player no longer send stage
            // messages.
            tutorialMode.remove(player);
        }
    }
}
