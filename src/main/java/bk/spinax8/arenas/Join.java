/*
 * Puts a player into an arena lobby after checks, and matchmaking picks an arena and reuses that
 * same join path; player state lives in the static maps of Maps, so every instance sees the same
 * data.
 */
package bk.spinax8.arenas;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Join {

	Maps maps = new Maps();
	Message message = new Message();
	Teleport teleport = new Teleport();
	InventorySave inventory = new InventorySave();
	
	public void joinLobby(Player player, String arenaName){
		//Checks if an arena exists
		if(!(Data.lobbyData.containsKey(arenaName))){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena does not exist");
			return;
		}
		//Checks if the player is already in an arena
		if(maps.isInArena(player)){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You are already in an arena");
			return;
		}
		//Checks if the needed data has been added
		if(!(maps.dataNeeded(arenaName).equals(""))){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena needs a " + maps.dataNeeded(arenaName));
			return;
		}
		maps.move(player, arenaName, "lobby");
		// Max health is raised first because Bukkit rejects a health value above the current
		// maximum, so setHealth(200) would fail otherwise.
		player.setMaxHealth(200);
		player.setHealth(200);
		player.setFoodLevel(20);
		player.setGameMode(GameMode.SURVIVAL);
		teleport.toLobby(player, arenaName);
		inventory.saveInventory(player);
	}
	
	public void matchLobby(Player player){
		if(Maps.arenaStatus.isEmpty()){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "There are no matching arenas at the moment");
			return;
		}
		if(maps.isInArena(player)){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You are already in an arena");
			return;
		}
		for(String arenaName : Maps.arenaStatus.keySet()){
			int arenaStatus = Maps.arenaStatus.get(arenaName);
			// Any count of at least 1 passes for some i from 6 down to 0, so the first arena in
			// key order with a count above 0 that is neither full nor started is joined; arenas at
			// 0 are skipped.
			for(int i = 6; i >= 0; i--){
				if(arenaStatus > i && (!maps.isArenaFull(arenaName)) && (!maps.hasStarted(arenaName))){
					joinLobby(player, arenaName);
					return;
				}
			}
		}
		message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "There are no matching arenas at the moment");
	}
}
