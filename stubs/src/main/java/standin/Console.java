// Stand-in for a Minecraft server (stubs/), written for Arenas: it loads the plug-in and plays the host's part,
// driven by console lines, and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml from the class path, enables that plug-in, then runs one console line at a time on this, the
 * server thread, which also runs the scheduled tasks while it waits for the next line.
 */
public class Console {
    private final Server server = new Server();
    private JavaPlugin plugin;
    private Map<String, Map<String, Object>> commands;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        new Console().run();
        System.exit(0);
    }

    @SuppressWarnings("unchecked")
    void run() throws Exception {
        Bukkit.setServer(server);
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File("plugins", name));
        server.getPluginManager().addPlugin(plugin);
        plugin.onEnable();
        Server.print("enabled " + name + " " + description.get("version") + ": "
                + server.getPluginManager().getListenerCount() + " listeners, "
                + server.getPluginManager().getPermissions().size() + " permission nodes");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                for (String read = in.readLine(); read != null; read = in.readLine()) {
                    lines.add(read.trim());
                }
            } catch (Exception e) {
                Server.print("error: " + e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        for (String line = ""; !"stop".equals(line); line = lines.poll(50, TimeUnit.MILLISECONDS)) {
            try {
                if (line != null && !line.isEmpty()) {
                    handle(line);
                }
            } catch (Exception e) {
                Server.print("error: " + e);
            }
            server.runTicks();
        }
        plugin.onDisable();
        Server.print("stopped");
    }

    void handle(String line) throws InterruptedException {
        String[] word = line.split(" +");
        if (word[0].equals("join")) {
            Server.print(server.join(word[1]).getName() + " joined");
        } else if (word[0].equals("op")) {
            player(word[1]).setOp(true);
        } else if (word[0].equals("perm")) {
            player(word[1]).setPermission(word[2], Boolean.parseBoolean(word[3]));
        } else if (word[0].equals("console")) {
            dispatch(server.getConsoleSender(), line.substring("console ".length()));
        } else if (word[0].equals("entities")) {
            for (Entity entity : server.getWorlds().get(0).getEntities()) {
                if (!(entity instanceof Player)) {
                    LivingEntity living = (LivingEntity) entity;
                    Server.print("entity " + entity.getEntityId() + " " + entity.getType() + " \""
                            + living.getCustomName() + "\" health " + living.getHealth());
                }
            }
        } else if (word[0].equals("kill")) {
            for (Entity entity : server.getWorlds().get(0).getEntities()) {
                if (entity.getEntityId() == Integer.parseInt(word[1])) {
                    ((LivingEntity) entity).setHealth(0);
                }
            }
        } else if (word[0].equals("wait")) {
            long end = System.currentTimeMillis() + (long) (Double.parseDouble(word[1]) * 1000);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(10);
                server.runTicks();
            }
        } else {
            act(player(word[0]), word, line);
        }
    }

    /** A line that begins with a player's name. */
    void act(Player player, String[] word, String line) {
        String action = word[1];
        if (action.startsWith("/")) {
            String typed = line.substring(line.indexOf('/'));
            if (!call(new PlayerCommandPreprocessEvent(player, typed))) {
                // The text as typed is dispatched here, while a real server dispatches the event's
                // message, which a listener may have changed.
                dispatch(player, typed.substring(1));
            }
        } else if (action.equals("goto")) {
            Location to = new Location(player.getWorld(), Double.parseDouble(word[2]), Double.parseDouble(word[3]),
                    Double.parseDouble(word[4]));
            int teleports = player.getTeleportCount();
            if (call(new PlayerMoveEvent(player)) || player.getTeleportCount() != teleports) {
                Server.print(player.getName() + " stays at " + player.getLocation());
            } else {
                player.setLocation(to);
                Server.print(player.getName() + " walked to " + to);
            }
        } else if (action.equals("sign")) {
            Block block = block(player, word);
            block.setType(Material.SIGN_POST);
            String[] parts = line.split(" +", 6);
            String[] lines = Arrays.copyOf((parts.length > 5 ? parts[5] : "").split("\\|", -1), 4);
            for (int i = 0; i < 4; i++) {
                lines[i] = lines[i] == null ? "" : lines[i];
            }
            SignChangeEvent event = new SignChangeEvent(block, player, lines);
            // Cancelling is ignored here and the lines are written either way, while a real server
            // leaves the sign unchanged when the event is cancelled.
            call(event);
            for (int i = 0; i < 4; i++) {
                ((Sign) block.getState()).setLine(i, event.getLine(i));
            }
            Server.print("sign at " + block.getLocation() + ": " + String.join("|", event.getLines()));
        } else if (action.equals("click")) {
            Block block = word.length > 2 ? block(player, word) : null;
            call(new PlayerInteractEvent(player, block != null ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR, block));
        } else if (action.equals("hold")) {
            player.getInventory().setHeldItemSlot(Integer.parseInt(word[2]));
        } else if (action.equals("break")) {
            report(player, action, new BlockBreakEvent(player));
        } else if (action.equals("place")) {
            report(player, action, new BlockPlaceEvent(player));
        } else if (action.equals("drop")) {
            report(player, action, new PlayerDropItemEvent(player));
        } else if (action.equals("clickinv")) {
            report(player, action, new InventoryClickEvent(player));
        } else if (action.equals("damage")) {
            player.damage(Double.parseDouble(word[2]));
        } else if (action.equals("quit")) {
            call(new PlayerQuitEvent(player));
            server.quit(player);
            Server.print(player.getName() + " left");
        } else if (action.equals("look")) {
            look(player);
        } else {
            Server.print("unknown console line: " + line);
        }
    }

    void look(Player player) {
        String name = player.getName();
        Server.print(name + " at " + player.getLocation() + ", health " + player.getHealth() + "/"
                + player.getMaxHealth() + ", food " + player.getFoodLevel() + ", " + player.getGameMode()
                + ", holding slot " + player.getInventory().getHeldItemSlot());
        ItemStack[] items = player.getInventory().getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                Server.print(name + " slot " + slot + ": " + items[slot]);
            }
        }
        Server.print(name + " armour: " + Arrays.toString(player.getInventory().getArmorContents()));
        for (PotionEffect effect : player.getActivePotionEffects()) {
            Server.print(name + " effect: " + effect);
        }
    }

    /** The owning plug-in's onCommand, and the command's usage when that returns false. */
    void dispatch(CommandSender sender, String typed) {
        String[] word = typed.trim().split(" +");
        String label = word[0];
        // Only the exact label is matched: aliases and the permission key in plugin.yml are
        // ignored, while Bukkit accepts aliases and tests that permission before calling
        // onCommand.
        if (commands == null || !commands.containsKey(label)) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(word, 1, word.length))) {
            Object usage = commands.get(label).get("usage");
            if (usage != null) {
                sender.sendMessage(usage.toString().replace("<command>", label));
            }
        }
    }

    /** Calls the event and tells whether it was cancelled. */
    boolean call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    void report(Player player, String action, Event event) {
        Server.print(player.getName() + " " + action + (call(event) ? " cancelled" : " allowed"));
    }

    Block block(Player player, String[] word) {
        return player.getWorld().getBlockAt(Integer.parseInt(word[2]), Integer.parseInt(word[3]), Integer.parseInt(word[4]));
    }

    Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name + " is online");
        }
        return player;
    }
}
