/*
 * Stashes a player's contents and armour in two static maps keyed by the Player on the way into an
 * arena, and writes them back on the way out. Only the item map decides whether a save exists, and
 * a load removes both entries, so a second load does nothing until the next save.
 */
package bk.spinax8.arenas;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps a player's items and armour while they are in an arena. Held in static maps, as Maps holds
 * its state, so every instance shares them.
 */
public class InventorySave {

	public static HashMap<Player, ItemStack[]> savedItems = new HashMap<>();
	public static HashMap<Player, ItemStack[]> savedArmour = new HashMap<>();
	
	// The inventory is emptied, so Ready sees no class until a class sign fills it.
	public void saveInventory(Player player){
		savedItems.put(player, player.getInventory().getContents());
		savedArmour.put(player, player.getInventory().getArmorContents());
		player.getInventory().clear();
		player.updateInventory();
	}
	
	// Whatever the arena gave is replaced. A player with nothing saved keeps the inventory as it is.
	public void loadInventory(Player player){
		if(!savedItems.containsKey(player)){
			return;
		}
		player.getInventory().setContents(savedItems.remove(player));
		player.getInventory().setArmorContents(savedArmour.remove(player));
		player.updateInventory();
	}
}
