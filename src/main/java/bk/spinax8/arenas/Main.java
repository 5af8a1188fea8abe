/*
 * Plugin entry point: enabling registers four event listeners, loads saved arena and class data
 * and registers permission nodes, and disabling ends all matches, saves data and removes tracked
 * weapon entities. The single arenas command is routed by its first argument to helper objects
 * held as fields, each branch gated by argument count and usually a permission. These helpers are
 * separate instances from those built in other classes, but arena and player state sits in static
 * maps, so they all share it.
 */
package bk.spinax8.arenas;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public Main plugin;
	public static Logger logger = Logger.getLogger("Minecraft");
	Create create = new Create();
	Message message = new Message();
	Join join = new Join();
	Leave leave = new Leave();
	Restrictions restrictions = new Restrictions();
	Signs signs = new Signs();
	Start start = new Start();
	Win win = new Win();
	Functions functions = new Functions();
 	Maps maps = new Maps();
	Help help = new Help();
	Stop stop = new Stop();
	Ready ready = new Ready();
	Permissions permissions = new Permissions();
	Weapons weapons = new Weapons();
	
	
	public void onEnable(){
		Data data = new Data();
		//Loads classes/locations
		message.console("[Arenas]", "Calling listeners...");
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(restrictions, this);
		pm.registerEvents(signs, this);
		pm.registerEvents(win, this);
		pm.registerEvents(weapons, this);
		message.console("[Arenas]", "Listeners called");
		message.console("[Arenas]", "Loading arena data...."); 
		message.console("[Arenas]", "Loading class data...");
		data.loadData();
		message.console("[Arenas]", "Data loaded");
		pm.addPermission(permissions.allowCheck);
		pm.addPermission(permissions.allowCreate);
		pm.addPermission(permissions.allowList);
		pm.addPermission(permissions.allowReadyCommand);
		pm.addPermission(permissions.allowRemove);
		pm.addPermission(permissions.allowStart);
		pm.addPermission(permissions.allowStop);
		pm.addPermission(permissions.denyClassChoose);
		pm.addPermission(permissions.denyJoin);
		pm.addPermission(permissions.denyLeave);
		pm.addPermission(permissions.denySignUse);
		pm.addPermission(permissions.allowSignCreate);
	}
	
	public void onDisable(){	
		Data data = new Data();
		//Saves classes/locations
		message.console("[Arenas]", "Kicking arena players...");
		// The console is passed as sender because no player issues this shutdown stop.
		stop.stopAll(Bukkit.getConsoleSender());
		message.console("[Arenas]", "Players kicked");
		message.console("[Arenas]", "Saving arena data...");
		message.console("[Arenas]", "Saving class data...");
		try {
			// An IOException from saving is only printed, so shutdown still goes on to the weapon
			// cleanup when saving fails.
			data.saveData();
			message.console("[Arenas]", "Data saved");
		} catch (IOException e) {
			e.printStackTrace();
		}
		//Getting rid of weapons
		for(World world : Bukkit.getWorlds()){
			for(Entity entity : world.getEntities()){
				if(Weapons.golemArenas.containsKey(entity.getUniqueId())){
					Weapons.golemArenas.remove(entity.getUniqueId());
					entity.remove();
				}
			}
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	
		// Only players are routed; any other sender gets a logged warning and false, which makes
		// Bukkit show the command's usage text.
		if(cmd.getName().equals("arenas") && sender instanceof Player){
			Player player = (Player) sender;
			// Every create subtype accepts 3 or 4 arguments; only spawn reads args[3], so "create
			// spawn castle" with 3 arguments hits ArrayIndexOutOfBoundsException in the parse
			// below and gets the invalid value message.
			if((args.length == 3 || args.length == 4) && args[0].equals("create") && player.hasPermission("arenas.arena.create.allow")){
				if(args[1].equals("lobby")){
					create.addLobby(player, args[2]);
				} else if(args[1].equals("spectator")){
					create.addSpectator(player, args[2]);
				} else if(args[1].equals("spawn")){
					try{
						// Parsed here only to validate: "/arenas create spawn castle 2" passes 2
						// to addSpawn, while "x" or a missing number returns false.
						Integer.parseInt(args[3]);
					} catch (NumberFormatException | ArrayIndexOutOfBoundsException nfe){
						message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This isn't a valid value");
						return false;
					}
					create.addSpawn(player, args[2], Integer.parseInt(args[3]));
				} else if(args[1].equals("class")){
					create.addClass(player, args[2]);
				}
			} else if (args.length == 2 && args[0].equals("join") && (!(player.hasPermission("arenas.arena.join.deny")) || player.isOp())){
				join.joinLobby(player, args[1]);
			} else if (args.length == 1 && args[0].equals("leave") && (!(player.hasPermission("arenas.arena.leave.deny")) || player.isOp())){
				leave.leave(player);
			} else if (args.length == 2 && args[0].equals("start") && player.hasPermission("arenas.arena.start.allow")){
				start.onStart(player, args[1]);
			} else if (args.length == 1 && args[0].equals("list") && player.hasPermission("arenas.arena.list.allow")){
				functions.list(player);
			} else if (args.length == 3 && args[0].equals("remove") && player.hasPermission("arenas.arena.remove.allow")){
				functions.remove(player, args[1], args[2]);
			} else if (args.length == 2 && args[0].equals("removeall") && player.hasPermission("arenas.arena.remove.allow")){
				functions.removeAll(player, args[1]);
			} else if (args.length == 2 && args[0].equals("check") && player.hasPermission("arenas.arena.check.allow")){
				// An empty result means the lobby, spectator point and spawns 1 and 2 all exist;
				// otherwise the missing piece is shown upper-cased, such as SPECTATOR AREA.
				if(maps.dataNeeded(args[1]).equals("")){
					message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena doesn't need anything else to start!");
				} else {
					message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This arena needs a " + maps.dataNeeded(args[1]).toUpperCase());
				}				
			} else if (args.length == 1 && args[0].equals("help")){
				message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "The help section is coming soon! For now though, do '/tutorial' to set up an arena");
			} else if (args.length == 1 && args[0].equals("tutorial")){
				help.tutorial(player, "command");
			} else if (args.length == 4 && args[0].equals("class") && args[1].equals("additem") && player.hasPermission("arenas.arena.create.allow")){
				try{
					// The ID is parsed and used to build an ItemStack only as a test; any
					// exception from either step is reported as an invalid item ID and returns
					// false.
					int tryId = Integer.parseInt(args[3]);
					new ItemStack(tryId);
				}
				catch(Exception e){
					message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This is not a valid item ID");
					return false;
				}
				create.addClassItem(player, args[2], Integer.parseInt(args[3]));
			} else if (args.length == 1 && args[0].equals("stopall") && player.hasPermission("arenas.arena.stop.allow")){
				stop.stopAll(player);
			} else if (args.length == 2 && args[0].equals("kick") && player.hasPermission("arenas.arena.kick.allow")){
				stop.kickPlayer(player, args[1]);
			} else if (args.length == 1 && args[0].equals("ready") && player.hasPermission("arenas.arena.ready.allow")){
				ready.onReady(player);
			} else if(args.length == 1 && args[0].equals("suicide")){
				// Setting health to 0 kills the player, with no permission check.
				player.setHealth(0);
			} else{
				message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This is not a valid Arenas command");
				message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "Type '/arenas help' for help");
			}
			// Every player command, valid or not, returns true, so Bukkit never adds its usage
			// message for players.
			return true;
		} else{
			logger.warning("[Arenas] Not a valid command user");
			return false;
		}
	}
}
