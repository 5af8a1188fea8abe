/*
 * Records arena points and custom classes from a player's commands into the static maps of Data.
 * Lobby, spectator and spawn points are taken from where the player is standing. Lobby and
 * spectator points use the arena name as their key, while spawns use the name with the spawn
 * number appended. When the player is in Help.tutorialMode, each point step calls Help.tutorial
 * with the next stage. A class starts with a null item list, which addClassItem replaces with a
 * growing list of ids.
 */
package bk.spinax8.arenas;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Create {

    Message message = new Message();

    /**
     * Each arena has one lobby; a second call for the same name replaces the stored location.
     */
    public void addLobby(Player player, String arenaName){
        Location location = player.getLocation();

        Data.lobbyData.put(arenaName, location);
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Lobby created for the arena: " + arenaName);

        // Advances the tutorial only for players who started it with the "command" step.
        if(Help.tutorialMode.contains(player)){
            new Help().tutorial(player, "lobby");
        }
    }

    public void addSpectator(Player player, String arenaName){
        Location location = player.getLocation();

        Data.spectatorData.put(arenaName, location);
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spectator area created for the arena: " + arenaName);

        if(Help.tutorialMode.contains(player)){
            new Help().tutorial(player, "spectator");
        }
    }

    public void addSpawn(Player player, String arenaName, int number){
        Location location = player.getLocation();

        // Any number is accepted while spawn 1 is missing, so the first spawn can have any number;
        // once spawn 1 exists, number n needs n-1. For example, with arena1 and arena2 stored,
        // number 3 is accepted because arena2 exists, but number 5 is refused because arena4 is
        // missing.
        if(!Data.spawnData.containsKey(arenaName + 1) || Data.spawnData.containsKey(arenaName + (number - 1))){
            // Reusing a number overwrites that spawn.
            Data.spawnData.put(arenaName + number, location);
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spawn created for the arena: " + arenaName);

            if(Help.tutorialMode.contains(player)) {
                // The "spawns" stage, which ends the tutorial, is sent once spawn 2 exists,
                // matching the two spawns the tutorial asks for.
                if (Data.spawnData.containsKey(arenaName + 2))
                    new Help().tutorial(player, "spawns");
            }

        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You have not created the spawn before this");
        }
    }

    public void addClass(Player player, String className){
        if(!Data.classData.containsKey(className)){
            // null marks a class that has no items yet; addClassItem and Data.saveData both treat
            // null as empty.
            Data.classData.put(className, null);
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Class created");
        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This class already exists");
        }
    }

    public void addClassItem(Player player, String className, int itemId){
        if(Data.classData.containsKey(className)){
            // Builds a fresh list from the stored ids plus the new one and puts it back, so null
            // and existing lists are handled the same way; the same id can be added more than
            // once.
            ArrayList<Integer> items = new ArrayList<>();
            if(Data.classData.get(className) != null) {
                items.addAll(Data.classData.get(className));
            }
            items.add(itemId);
            Data.classData.put(className, items);
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Item added");

        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This class does not exist");
        }
    }
}
