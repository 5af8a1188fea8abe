/*
 * Moves a player from the lobby into the waiting stage at a spawn point, provided the arena has
 * not started, is not full, has a first spawn and the player holds at least one item.
 */
package bk.spinax8.arenas;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Ready {

	Maps maps = new Maps();
	Message message = new Message();
	Teleport teleport = new Teleport();
	
	public void onReady(Player player){
		//This tells the arena that the player is ready to start a match
		if(maps.hasStarted(maps.getArenaName(player))){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena has already started");
			return;
		}
		if(maps.isArenaFull(maps.getArenaName(player))){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena is full");
			return;
		}
		String arenaName = maps.getArenaName(player);
		// Only the first spawn key, such as castle1, is checked here.
		if(!(Data.spawnData.containsKey(arenaName + 1))){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "The spawns have not been created for this arena yet");
			return;
		}
		//checks to make sure class is selected
		boolean empty = true;
		// Any non-null slot counts as a chosen class, so a player with a single leftover item also
		// passes.
		for(ItemStack item : player.getInventory().getContents()){
			if(!(item == null)){
				empty = false;
			}
		}
		if(empty){
			message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Please select a class");
			return;
		}
		// Moving to waiting raises the arena count that isArenaFull compares with the number of
		// spawns.
		maps.move(player, arenaName, "waiting");
		teleport.toSpawn(player, arenaName);
	}

}
