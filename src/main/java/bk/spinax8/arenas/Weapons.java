/*
 * Gives special items an effect when a player in an arena right-clicks while holding them. A book
 * spawns a named iron golem on the clicked block, pumpkin pie grants regeneration, a comparator
 * blinds the rest of the user's arena, a lit redstone torch grants absorption, and redstone causes
 * an explosion at the targeted block. All but redstone use up one item, and the comparator and
 * torch leave a named "broken" item behind. golemArenas maps each spawned golem to its arena so
 * that arena-ending code can remove it.
 */
package bk.spinax8.arenas;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Weapons implements Listener {
    Maps maps = new Maps();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Matching on the name prefix accepts right-clicks on air as well as on blocks.
        if (event.getAction().name().contains("RIGHT_CLICK")) {
            if (Maps.playersPlaying.containsKey(player)) {
                ItemStack item = player.getItemInHand();
                if (item.getType() == Material.BOOK) {
                    // Right-clicking air has no block to spawn the golem on
                    if (event.getClickedBlock() == null) {
                        return;
                    }
                    World world = player.getWorld();
                    Location location = event.getClickedBlock().getLocation();
                    // Lifting the spawn point by 1.3 puts the golem on top of the clicked block
                    // instead of inside it.
                    location.add(new Vector(0,1.3,0));
                    LivingEntity golem = (LivingEntity) world.spawnEntity(location, EntityType.IRON_GOLEM);
                    golem.setCustomName(ChatColor.AQUA + "Nerd Senior");
                    golem.setHealth(50);
                    // The golem's id is recorded with the arena so that it can be found and
                    // removed when that arena ends.
                    golemArenas.put(golem.getUniqueId(), maps.getArenaName(player));
                    useOne(player, item);
                    player.updateInventory();
                } else if (item.getType() == Material.PUMPKIN_PIE) {
                    // 20 * 60 = 1200 ticks, or 60 seconds; amplifier 2 is effect level III.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20 * 60, 2));
                    useOne(player, item);
                    player.updateInventory();
                } else if (item.getType() == Material.REDSTONE_COMPARATOR) {
                    // Every player in the same arena, including the user, is blinded for 100 ticks
                    // (5 seconds); the user's own blindness is then cleared below.
                    for (Player all : Maps.playersPlaying.keySet()) {
                        if (maps.getArenaName(player).equals(Maps.playersPlaying.get(all))) {
                            all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1));
                        }
                    }
                    player.removePotionEffect(PotionEffectType.BLINDNESS);
                    // The broken replacement matches none of these branches, so right-clicking it
                    // has no effect.
                    ItemStack broken = new ItemStack(Material.REDSTONE_COMPARATOR_OFF);
                    ItemMeta brokenMeta = broken.getItemMeta();
                    brokenMeta.setDisplayName(ChatColor.GRAY + "Broken Comparitor");
                    broken.setItemMeta(brokenMeta);
                    useOne(player, item);
                    player.getInventory().addItem(broken);
                    player.updateInventory();
                } else if (item.getType() == Material.REDSTONE_TORCH_ON) {
                    // 6000 ticks is 5 minutes; amplifier 4 is effect level V.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 6000, 4));
                    ItemStack broken = new ItemStack(Material.REDSTONE_TORCH_OFF);
                    ItemMeta brokenMeta = broken.getItemMeta();
                    brokenMeta.setDisplayName(ChatColor.GREEN + "That's Asda Price");
                    broken.setItemMeta(brokenMeta);
                    useOne(player, item);
                    player.getInventory().addItem(broken);
                    player.updateInventory();
                } else if (item.getType() == Material.REDSTONE) {
                    World world = player.getWorld();
                    // getTargetBlock with null counts only air as see-through, looking up to 6
                    // blocks ahead.
                    Location location = player.getTargetBlock(null, 6).getLocation();
                    // Power 2, with no fire and no block damage; the redstone is not consumed, so
                    // it can be used without limit.
                    world.createExplosion(location.getX(), location.getY(), location.getZ(), 2, false, false);
                }
            }
        }
    }

    /**
     * One use takes one item of the held stack, and the last one empties the slot.
     */
    void useOne(Player player, ItemStack item) {
        // The held stack is changed in place; when it holds only one item, the item is removed
        // from the inventory instead.
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            player.getInventory().remove(item);
        }
    }

    /**
     * Static, so every Weapons instance and other classes share one golem-to-arena table.
     */
    public static HashMap<UUID, String> golemArenas = new HashMap<UUID, String>();
}
