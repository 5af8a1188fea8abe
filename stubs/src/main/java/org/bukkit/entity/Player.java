// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private int foodLevel = 20;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        Server.print(name + " <- " + message);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** The value set for the node, else whether the player is an operator. */
    public boolean hasPermission(String node) {
        return permissions.containsKey(node) ? permissions.get(node) : op;
    }

    public void setPermission(String node, boolean value) {
        permissions.put(node, value);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The client is shown the inventory as it is; nothing is kept apart from it here. */
    public void updateInventory() {
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** The block under the player's feet, whatever the arguments. */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        Location feet = getLocation();
        return getWorld().getBlockAt(feet.getBlockX(), feet.getBlockY() - 1, feet.getBlockZ());
    }

    /**
     * The inventory turns into the drops and PlayerDeathEvent is called; then PlayerRespawnEvent, and the
     * player stands at the respawn location with full health.
     */
    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(inventory.getContents()));
        drops.addAll(Arrays.asList(inventory.getArmorContents()));
        drops.removeAll(Collections.singleton(null));
        inventory.clear();
        Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
        Server.print(name + " died, drops " + drops);
        // The player respawns at once, where a Bukkit player stays dead until the client asks to
        // respawn.
        PlayerRespawnEvent respawn = new PlayerRespawnEvent(this, new Location(getWorld(), 0, 64, 0));
        Bukkit.getPluginManager().callEvent(respawn);
        teleport(respawn.getRespawnLocation());
        setHealth(getMaxHealth());
    }
}
