/*
 * Limits what players at any arena stage can do: no block changes, inventory clicks, item drops or
 * most commands, no damage in lobby or waiting, and no movement while waiting. Quitting runs the
 * normal leave path, and tracked weapon entities die without drops.
 */
package bk.spinax8.arenas;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Restrictions implements Listener{

	Maps maps = new Maps();
	Message message = new Message();
	
	@EventHandler
	public void onPlayerBreakBlocks(BlockBreakEvent e){
		Player player = e.getPlayer();
		if(maps.isInArena(player)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerPlaceBlocks(BlockPlaceEvent e){
		Player player = e.getPlayer();
		if(maps.isInArena(player)){
			e.setCancelled(true);
			// Resyncs the client's inventory so the cancelled placement does not show the item as
			// used up.
			player.updateInventory();
		}
	}
	
	@EventHandler
	public void onPlayerChangeInventory(InventoryClickEvent e){
		// getWhoClicked returns a HumanEntity, which is cast to Player here.
		Player player = (Player) e.getWhoClicked();
		if(maps.isInArena(player)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerTakeDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player player = (Player) e.getEntity();
			// Players in the playing stage take damage normally; only the lobby and waiting stages
			// are protected.
			if(maps.getMapType(player).equals("lobby") || maps.getMapType(player).equals("waiting")){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		Player player = e.getPlayer();
		if(maps.getMapType(player).equals("waiting")){
			// Teleporting the player to their own current location on every move event pins them
			// in place while waiting.
			player.teleport(player);
		}
	}
	
	@EventHandler
	public void onPlayerDropItems(PlayerDropItemEvent e){
		Player player = e.getPlayer();
		if(maps.isInArena(player)){
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void commandProccess(PlayerCommandPreprocessEvent e){
		Player player = e.getPlayer();
		if(maps.isInArena(player)){
			String cmd = e.getMessage();
			// leave and ready must match exactly, while start only needs to appear in the text, so
			// "/arenas start castle" passes and "/arenas leave now" is blocked.
			if((!(cmd.equals("/arenas leave"))) && (!(cmd.contains("/arenas start"))) && (!(cmd.equals("/arenas ready")))){
				message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Please leave the arena before using commands");
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e){
		Player player = e.getPlayer();
		// For a player in no arena, leave only tries to message them and returns, so every quit
		// can call it.
		Leave leave = new Leave();
		leave.leave(player);
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e){
		// Tracked weapon entities drop nothing when they die, and are removed from Weapons.golemArenas.
		if(Weapons.golemArenas.containsKey(e.getEntity().getUniqueId())){
			Weapons.golemArenas.remove(e.getEntity().getUniqueId());
			// Clearing the drop list means the dying entity leaves no items.
			e.getDrops().clear();
		}
	}
	
}
