package bk.spinax8.arenas;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Create {

    Message message = new Message();

    /**
     * Setting a lobby again for the same arena replaces the old location.
     */
    public void addLobby(Player player, String change){
        Location location = player.getLocation();

        Data.lobbyData.put(change, location);
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Lobby created for the arena: " + change);

        if(Help.tutorialMode.contains(player)){
            new Help().tutorial(player, "lobby");
        }
    }

    public void addSpectator(Player player, String change){
        Location location = player.getLocation();

        Data.spectatorData.put(change, location);
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spectator area created for the arena: " + change);

        if(Help.tutorialMode.contains(player)){
            new Help().tutorial(player, "spectator");
        }
    }

    /**
     * Spawn keys are the arena name with the number appended, so "castle" and 3 give "castle3". A
     * spawn is accepted while the arena has no spawn 1 yet, or when the previous number exists.
     * With castle1 and castle2 set, 3 is accepted and 5 is refused. An existing number can be set
     * again to move that spawn.
     */
    public void addSpawn(Player player, String change, int number){
        Location location = player.getLocation();

        if(!Data.spawnData.containsKey(change + 1) || Data.spawnData.containsKey(change + (number - 1))){
            Data.spawnData.put(change + number, location);
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spawn created for the arena: " + change);

            if(Help.tutorialMode.contains(player)) {
                // The tutorial moves on once spawn 2 exists, which is the minimum the tutorial
                // asks for.
                if (Data.spawnData.containsKey(change + 2))
                    new Help().tutorial(player, "spawns");
            }

        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You have not created the spawn before this");
        }
    }

    public void addClass(Player player, String change){
        if(!Data.classData.containsKey(change)){
            // null marks a class with no items yet. addClassItem and saveData both check for it.
            Data.classData.put(change, null);
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Class created");
        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This class already exists");
        }
    }

    public void addClassItem(Player player, String change, int number){
        if(Data.classData.containsKey(change)){
            // A fresh list is filled and put back, so the stored list is replaced rather than
            // changed in place. Duplicate ids are kept.
            ArrayList<Integer> arr = new ArrayList<>();
            if(Data.classData.get(change) != null) {
                arr.addAll(Data.classData.get(change));
            }
            arr.add(number);
            Data.classData.put(change, arr);
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Item added");

        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This class does not exist");
        }
    }
}
