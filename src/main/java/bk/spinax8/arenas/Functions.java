/*
 * Lists and deletes the arena points held in Data's static maps, replying to the player through
 * Message. list prints the bare keys of the lobby, spectator and spawn maps, so spawn entries
 * appear as the arena name followed by its number. remove deletes a single key from one map chosen
 * by type. removeAll deletes an arena's lobby, its spectator point and every numbered spawn.
 */
package bk.spinax8.arenas;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Functions {

    Message message = new Message();

    public void list(Player player){

        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Lobby spawns:");
        for(String spawn : Data.lobbyData.keySet()){
            player.sendMessage(spawn);
        }

        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Spectator spawns:");
        for(String spawn : Data.spectatorData.keySet()){
            player.sendMessage(spawn);
        }

        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Arena spawns:");
        for(String spawn : Data.spawnData.keySet()){
            player.sendMessage(spawn);
        }
    }

    /**
     * pointType must be exactly "lobby", "spectator" or "spawn" in lower case; for spawns, name is
     * the full key, such as arena2.
     */
    public void remove(Player player, String pointType, String name){

        if(pointType.equals("lobby")){
            for(String entry : Data.lobbyData.keySet()){
                if(entry.equals(name)){
                    // Returning right after the removal stops the loop before it touches the key
                    // set again, which would throw ConcurrentModificationException.
                    Data.lobbyData.remove(entry);
                    message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Point removed");
                    return;
                }
            }
        }else if(pointType.equals("spectator")){
            for(String entry : Data.spectatorData.keySet()){
                if(entry.equals(name)){
                    Data.spectatorData.remove(entry);
                    message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Point removed");
                    return;
                }
            }
        }else if(pointType.equals("spawn")){
            for(String entry : Data.spawnData.keySet()){
                if(entry.equals(name)){
                    Data.spawnData.remove(entry);
                    message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Point removed");
                    return;
                }
            }
        }
        // Reached when nothing was removed: an unknown point type, or a name with no point.
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This point does not exist");
    }

    public void removeAll(Player player, String arenaName){

        // Matching keys are gathered first and removed after each loop, because removing from a
        // HashMap while iterating its key set throws ConcurrentModificationException.
        ArrayList<String> list = new ArrayList<>();

        for(String entry : Data.lobbyData.keySet()){
            // Lobby and spectator keys are bare arena names, so at most one entry matches here.
            if(entry.equals(arenaName)){
                list.add(entry);
            }
        }
        for(String entry : list){
            Data.lobbyData.remove(entry);
        }
        list.clear();

        for(String entry : Data.spectatorData.keySet()){
            if(entry.equals(arenaName)){
                list.add(entry);
            }
        }

        for(String entry : list){
            Data.spectatorData.remove(entry);
        }
        list.clear();

        // Spawn keys are the arena name followed by the spawn number
        for(String entry : Data.spawnData.keySet()){
            // Pattern.quote makes the name literal, so dots or brackets in it are not read as
            // regex syntax; for arena a, keys a1 and a12 match but ab1 does not.
            if(entry.matches(Pattern.quote(arenaName) + "\\d+")){
                list.add(entry);
            }
        }

        for(String entry : list){
            Data.spawnData.remove(entry);
        }
        list.clear();

        // Sent even when no point matched.
        message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "All points removed for: " + arenaName);


    }



}
