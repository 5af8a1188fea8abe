/*
 * Holds the permission nodes that Main.onEnable registers with the plugin manager; each object
 * carries only its node name. Nodes ending in allow grant an action and those ending in deny block
 * it; Main lets ops bypass the join and leave deny nodes.
 */
package bk.spinax8.arenas;

import org.bukkit.permissions.Permission;

public class Permissions {

	Permission allowCreate = new Permission("arenas.arena.create.allow");
	Permission denyJoin = new Permission("arenas.arena.join.deny");
	Permission denyLeave = new Permission("arenas.arena.leave.deny");
	Permission allowStart = new Permission("arenas.arena.start.allow");
	Permission allowStop = new Permission("arenas.arena.stop.allow");
	Permission denySignUse = new Permission("arenas.signs.use.deny");
	Permission allowRemove = new Permission("arenas.arena.remove.allow");
	Permission allowList = new Permission("arenas.arena.list.allow");
	Permission allowCheck = new Permission("arenas.arena.check.allow");
	Permission denyClassChoose = new Permission("arenas.class.choose.deny");
	Permission allowReadyCommand = new Permission("arenas.arena.ready.allow");
	Permission allowSignCreate = new Permission("arenas.signs.create.allow");
	
	
}
