/*
 * Tracks which arena each player is in and at which stage, lobby, waiting or playing, with one
 * static map per stage keyed by player, so every Maps instance shares the same state. move removes
 * the player from all three maps before adding the new stage, so after a move a player sits in at
 * most one. arenaStatus counts only waiting and playing players per arena and is compared with the
 * spawn count to decide fullness, while arenaStarted holds each arena's started flag.
 */
package bk.spinax8.arenas;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class Maps {

		//Contains all information about players
		public static HashMap<Player, String> playersLobby = new HashMap<>();
		public static HashMap<Player, String> playersWaiting = new HashMap<>();
		public static HashMap<Player, String> playersPlaying = new HashMap<>();
		/**
		 * Per-arena player count, compared with the number of spawns in isArenaFull. Entering
		 * waiting or playing raises it, and leaving them lowers it.
		 */
		public static HashMap<String, Integer> arenaStatus = new HashMap<>();
		/**
		 * An arena with no entry here counts as not started, as hasStarted shows.
		 */
		public static HashMap<String, Boolean> arenaStarted = new HashMap<>();
		
		Message message = new Message();
		
		public void move(Player player, String arenaName, String target){
			/*
			Values for target:
			1) lobby, waiting, playing
			*/
			if(!arenaStatus.containsKey(arenaName)){
				// The first move into an arena starts its count at 0, so the increments and
				// decrements below have a value to work on.
				arenaStatus.put(arenaName, 0);
			}
			if(playersLobby.containsKey(player)){
				playersLobby.remove(player);
			}
			if(playersWaiting.containsKey(player)){
				playersWaiting.remove(player);
				arenaStatus.put(arenaName, arenaStatus.get(arenaName) - 1);
			}
			if(playersPlaying.containsKey(player)){
				playersPlaying.remove(player);
				arenaStatus.put(arenaName, arenaStatus.get(arenaName) - 1);
			}
			// A target other than lobby, waiting or playing leaves the player removed from all
			// three maps.
			if(target.equals("lobby")){
				playersLobby.put(player, arenaName);
			} else if(target.equals("waiting")){
				playersWaiting.put(player, arenaName);
				arenaStatus.put(arenaName, arenaStatus.get(arenaName) + 1);
			} else if (target.equals("playing")){
				playersPlaying.put(player, arenaName);
				arenaStatus.put(arenaName, arenaStatus.get(arenaName) + 1);
			}
		}
		
		public boolean isInArena(Player player){
			if(playersLobby.containsKey(player)){
				return true;
			} else if(playersWaiting.containsKey(player)){
				return true;
			} else if(playersPlaying.containsKey(player)){
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Returns an empty string when the player is in no stage; callers such as Ready then look
		 * up the arena named "".
		 */
		public String getArenaName(Player player){
			if(playersLobby.containsKey(player)){
				return playersLobby.get(player);
			} else if(playersWaiting.containsKey(player)){
				return playersWaiting.get(player);
			} else if(playersPlaying.containsKey(player)){
				return playersPlaying.get(player);
			} else {
				return "";
			}
		}
		
		/**
		 * Full when the spawn count is at or below the player count: with castle1 and castle2 and
		 * 2 waiting or playing, 2 <= 2 gives true, and with 1 player it gives false. An unknown
		 * arena gets a count of 0 as a side effect.
		 */
		public boolean isArenaFull(String arenaName){
			int numberOfSpawns = 0;
			if(!arenaStatus.containsKey(arenaName)){
				arenaStatus.put(arenaName, 0);
			}
			for(String key : Data.spawnData.keySet()){
				// Pattern.quote makes the arena name match literally, and \d+ takes every spawn
				// number. For example, "castle1" and "castle2" give 2.
				if(key.matches(Pattern.quote(arenaName) + "\\d+")){
					numberOfSpawns++;
				}
			}
			if(numberOfSpawns <= arenaStatus.get(arenaName)){
				return true;
			} else {
				return false;
			}
			
		}
		
		public String getMapType(Player player){
			if(playersLobby.containsKey(player)){
				return "lobby";
			} else if(playersWaiting.containsKey(player)){
				return "waiting";
			} else if(playersPlaying.containsKey(player)){
				return "playing";
			} else {
				return "";
			}
		}
		
		/**
		 * Unlike move, this adds no new stage; a lobby player leaves the count unchanged, and a
		 * waiting or playing player lowers it by one.
		 */
		public void remove(Player player, String arenaName){
			if(playersLobby.containsKey(player)){
				playersLobby.remove(player);
			}
			if(playersWaiting.containsKey(player)){
				playersWaiting.remove(player);
				arenaStatus.put(arenaName, arenaStatus.get(arenaName) - 1);
			}
			if(playersPlaying.containsKey(player)){
				playersPlaying.remove(player);
				arenaStatus.put(arenaName, arenaStatus.get(arenaName) - 1);
			}
		}
		
		public boolean hasStarted(String arenaName){
			if(!arenaStarted.containsKey(arenaName)){
				return false;
			} else {
				return arenaStarted.get(arenaName);
			}
		}
		
		/**
		 * Setup steps are checked in order and the first missing one is named: lobby, then
		 * spectator area, then spawn. arenaName + 1 concatenates to keys like castle1; map keys
		 * are unique, so a check of 2 means castle1 and castle2 both exist, and castle3 alone
		 * still gives "spawn".
		 */
		public String dataNeeded(String arenaName){
			int check = 0;
			for(String pointName : Data.lobbyData.keySet()){
				if(pointName.equals(arenaName)){
					check++;
				}
			}
			if(check == 0){
				return "lobby";
			}
			check = 0;
			for(String pointName : Data.spectatorData.keySet()){
				if(pointName.equals(arenaName)){
					check++;
				}
			}
			if(check == 0){
				return "spectator area";
			}
			check = 0;
			for(String pointName : Data.spawnData.keySet()){
				if(pointName.equals(arenaName + 1) || pointName.equals(arenaName + 2)){
					check++;
				}
			}
			if(check != 2){
				return "spawn";
			}
			return "";
		}
}
