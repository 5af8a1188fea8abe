/*
 * Resets a leaving player's health, food and potion effects, then drops them from arena tracking,
 * sends them to the spectator point, rechecks that arena for a win and restores their saved
 * inventory.
 */
package bk.spinax8.arenas;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class Leave {

	Maps maps = new Maps();
	Message message = new Message();
	Teleport teleport = new Teleport();
	InventorySave inventory = new InventorySave();
	
	public void leave(Player player){
		if(!(maps.isInArena(player))){
			try{
				message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "You are not in an arena");
				return;
			} catch (NullPointerException npe){
				return;
			}
		}
		//Changes all the values back to the original ones
		player.setHealth(20);
		player.setMaxHealth(20);
		player.setFoodLevel(20);
		for (PotionEffect effect : player.getActivePotionEffects()){
		    player.removePotionEffect(effect.getType());
		}
		
		Win win = new Win();
		// The name is read before remove, after which getArenaName would return an empty string;
		// removal comes before checkWin so the leaving player is no longer counted.
		String arenaName = maps.getArenaName(player);
		maps.remove(player, arenaName);
		teleport.toSpectator(player, arenaName);
		win.checkWin(arenaName);
		inventory.loadInventory(player);
	}

}
