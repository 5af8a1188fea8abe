// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The server's state: one world named "world", the online players by name, the plug-ins, the scheduled
 * tasks. Everything a player or the console is shown goes through print, with colour codes taken out.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final long started = System.currentTimeMillis();
    private long tick;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("console <- " + message);
        }
    };

    public static synchronized void print(String line) {
        System.out.println(line.replaceAll("\u00a7.", ""));
        System.out.flush();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    /** Names match whole, in any case. */
    public Player getPlayer(String name) {
        // Whole names only in this stub; Bukkit's getPlayer also finds an online player from the
        // start of a name.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    /** A player connects, standing at 0 64 0 in the world. */
    public Player join(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name.toLowerCase(Locale.ROOT), player);
        world.addEntity(player);
        return player;
    }

    /** The ticks run so far, twenty a second. */
    public long getTick() {
        return tick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    /** On the server thread: runs each tick that the clock has reached, with the tasks due then. */
    public void runTicks() {
        while (tick < (System.currentTimeMillis() - started) / 50) {
            tick++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                if (!task.tick(tick)) {
                    tasks.remove(task);
                }
            }
        }
    }

    public void quit(Player player) {
        players.remove(player.getName().toLowerCase(Locale.ROOT));
        world.removeEntity(player);
    }
}
