package bk.spinax8.arenas;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Sends plugin text to one player, to every online player, or to the server log at info or warning
 * level through the logger named Minecraft.
 */
public class Message {

	public final Logger logger = Logger.getLogger("Minecraft");

	//Sends message to a player
	public void player(Player player, ChatColor prefixColour, String prefix, ChatColor messageColour, String message){
		// For example this gives "[Arenas] text", with the message colour code placed after the
		// space.
		player.sendMessage(prefixColour + prefix + " " + messageColour + message);
	}
	
	//Prints a message to console
	public void consoleError(String prefix, String message){	
		logger.warning(prefix + " " + message);
	}
	
	public void console(String prefix, String message){	
		logger.info(prefix + " " + message);
	}
	
	//Broadcasts message to the server
	public void broadcast(ChatColor prefixColour, String prefix, ChatColor messageColour, String message){
		Bukkit.broadcastMessage(prefixColour + prefix + messageColour + " " + message);
	}
}
