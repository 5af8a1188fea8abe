/*
 * Gives a player one of three built-in kits, chosen by name, or a custom kit built from the item
 * ids held in Data.classData. change stores the player in the shared player field and then calls
 * spy, nerd or hacker. Those kit methods read that field, so it must be set before any of them
 * runs. Each kit method builds named items with lore and enchantments, clears the inventory, adds
 * the items in a fixed order and resends the inventory to the client. custom takes the player as a
 * parameter instead and reads the ids that Create.addClassItem or Data.loadData put into the map.
 */
package bk.spinax8.arenas;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class Classes{

    Message message = new Message();
    /**
     * Set by change before each kit method runs; spy, nerd, hacker and example read this field
     * rather than taking the player as a parameter.
     */
    public Player player;
    public Main plugin;

    /**
     * Matches the name case-insensitively, so "Spy" and "SPY" both give the spy kit; any other
     * name only sends an error message and leaves the inventory as it was.
     */
    public void change(String className, Player player){

        // Must be assigned before the dispatch below, since the kit methods use this field and not
        // the argument.
        this.player = player;

        if(className.equalsIgnoreCase("spy")){
            spy();
        }else if(className.equalsIgnoreCase("nerd")){
            nerd();
        }else if(className.equalsIgnoreCase("hacker")){
            hacker();
        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This is not a valid class");
        }
    }

    void spy(){
        // Only this kit sets maximum health, to 20 points (ten hearts); the nerd and hacker kits
        // leave whatever maximum the player already has.
        player.setMaxHealth(20);

        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemStack weapon = new ItemStack(Material.BOW);
        // A single arrow is enough, because the bow gets Infinity below, and Infinity needs at
        // least one arrow in the inventory to shoot.
        ItemStack ammo = new ItemStack(Material.ARROW);
        ItemStack bootsItem = new ItemStack(Material.ENDER_PEARL);

        // Bukkit's Potion(type, level, splash, extended) constructor: this makes a level-2,
        // drinkable, non-extended invisibility potion, which is then turned into a stack of one.
        Potion potion = new Potion(PotionType.INVISIBILITY, 2, false, false);
        ItemStack potionItem = potion.toItemStack(1);
        // One lore list is filled, passed to an item's meta, and cleared before the next item, so
        // each item shows a single lore line.
        ArrayList<String> lore = new ArrayList<>();

        // getItemMeta gives a copy, so the name and lore only reach the item once setItemMeta is
        // called with that copy.
        ItemMeta swordMeta = sword.getItemMeta();
        swordMeta.setDisplayName(ChatColor.RED + "Stanley's Knife");
        lore.add(ChatColor.RED + "Knife to Meet You");
        swordMeta.setLore(lore);
        sword.setItemMeta(swordMeta);
        // Sharpness 5 is added after setItemMeta, because the meta copy was taken before any
        // enchantment; writing it back later would drop the enchantment.
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);

        lore.clear();

        ItemMeta weaponMeta = weapon.getItemMeta();
        weaponMeta.setDisplayName(ChatColor.WHITE + "Steady Shot");
        lore.add(ChatColor.WHITE + "Bow to me, FOOLS!");
        weaponMeta.setLore(lore);
        weapon.setItemMeta(weaponMeta);
        weapon.addEnchantment(Enchantment.ARROW_INFINITE, 1);
        weapon.addEnchantment(Enchantment.ARROW_DAMAGE, 3);

        lore.clear();

        ItemMeta bootsMeta = bootsItem.getItemMeta();
        bootsMeta.setDisplayName(ChatColor.GREEN + "Eyes of Spies");
        lore.add(ChatColor.GREEN + "The Eyes Behind the Mask");
        bootsMeta.setLore(lore);
        bootsItem.setItemMeta(bootsMeta);
        // The third item is a stack of five ender pearls.
        bootsItem.setAmount(5);

        lore.clear();

        ItemMeta potionMeta = potionItem.getItemMeta();
        potionMeta.setDisplayName(ChatColor.WHITE + "Invisibilty Cloak");
        lore.add(ChatColor.WHITE + "Kill Them Harry....");
        potionMeta.setLore(lore);
        potionItem.setItemMeta(potionMeta);

        // Clearing first means the kit replaces what the player carried instead of being added to
        // it.
        player.getInventory().clear();

        // addItem fills the first free slots in argument order, so on the emptied inventory the
        // sword lands in the first hotbar slot and the arrow comes last.
        player.getInventory().addItem(sword, weapon, bootsItem, potionItem, ammo);

        // Resends the inventory so the client shows the new items at once.
        player.updateInventory();
}

    void nerd(){
        ItemStack sword = new ItemStack(Material.STONE_SWORD);
        ItemStack weapon = new ItemStack(Material.BOOK);

        // A level-2 splash weakness potion; toItemStack(3) makes a stack of three throwable
        // potions.
        Potion potion = new Potion(PotionType.WEAKNESS, 2, true, false);
        ItemStack bootsItem = potion.toItemStack(3);

        ItemStack potionItem = new ItemStack(Material.PUMPKIN_PIE);
        // The grass block goes into the helmet slot through setHelmet, which takes any item, not
        // only armour.
        ItemStack hat = new ItemStack(Material.GRASS);
        ArrayList<String> lore = new ArrayList<>();

        ItemMeta swordMeta = sword.getItemMeta();
        swordMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Female Repellent");
        lore.add(ChatColor.LIGHT_PURPLE + "Females Attracted: -1");
        swordMeta.setLore(lore);
        sword.setItemMeta(swordMeta);
        sword.addEnchantment(Enchantment.KNOCKBACK, 2);

        lore.clear();

        ItemMeta weaponMeta = weapon.getItemMeta();
        weaponMeta.setDisplayName(ChatColor.AQUA + "HGTTG");
        lore.add(ChatColor.AQUA + "Don't Understand? You're Not Even Half a Nerd");
        weaponMeta.setLore(lore);
        weapon.setItemMeta(weaponMeta);

        lore.clear();

        ItemMeta bootsMeta = bootsItem.getItemMeta();
        bootsMeta.setDisplayName(ChatColor.GRAY + "You");
        lore.add(ChatColor.GRAY + "You = Potion Name");
        bootsMeta.setLore(lore);
        bootsItem.setItemMeta(bootsMeta);

        lore.clear();

        ItemMeta potionMeta = potionItem.getItemMeta();
        potionMeta.setDisplayName(ChatColor.YELLOW + "Pumpkin Pie");
        lore.add(ChatColor.YELLOW + "Arguably Better Than Mushrooms!");
        potionMeta.setLore(lore);
        potionItem.setItemMeta(potionMeta);

        player.getInventory().clear();

        player.getInventory().addItem(sword, weapon, bootsItem, potionItem);

        player.getInventory().setHelmet(hat);

        player.updateInventory();
    }

    void hacker(){

        ItemStack sword = new ItemStack(Material.GOLD_SWORD);
        ItemStack weapon = new ItemStack(Material.REDSTONE_COMPARATOR);
        ItemStack bootsItem = new ItemStack(Material.REDSTONE_TORCH_ON);
        ItemStack potionItem = new ItemStack(Material.REDSTONE);
        ItemStack hat = new ItemStack(Material.REDSTONE_BLOCK);
        ArrayList<String> lore = new ArrayList<>();

        ItemMeta swordMeta = sword.getItemMeta();
        swordMeta.setDisplayName(ChatColor.DARK_RED + "Redstone Sword");
        lore.add(ChatColor.DARK_RED + "Bit Dusty...");
        swordMeta.setLore(lore);
        sword.setItemMeta(swordMeta);
        sword.addEnchantment(Enchantment.KNOCKBACK, 1);
        sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);

        lore.clear();

        ItemMeta weaponMeta = weapon.getItemMeta();
        // ChatColor.MAGIC makes the client show this text as constantly changing random
        // characters.
        weaponMeta.setDisplayName(ChatColor.MAGIC + "10001100");
        lore.add(ChatColor.MAGIC + "1010111010011010");
        weaponMeta.setLore(lore);
        weapon.setItemMeta(weaponMeta);

        lore.clear();

        ItemMeta bootsMeta = bootsItem.getItemMeta();
        bootsMeta.setDisplayName(ChatColor.GREEN + "Torch");
        lore.add(ChatColor.GREEN + "Torch from Asda");
        bootsMeta.setLore(lore);
        bootsItem.setItemMeta(bootsMeta);

        lore.clear();

        ItemMeta potionMeta = potionItem.getItemMeta();
        // The display name is only a colour code, so it holds no visible text of its own.
        potionMeta.setDisplayName("" + ChatColor.RED);
        lore.add(ChatColor.RED + "CUT THE RED WIRE");
        potionMeta.setLore(lore);
        potionItem.setItemMeta(potionMeta);

        player.getInventory().clear();

        player.getInventory().addItem(sword, weapon, bootsItem, potionItem);

        player.getInventory().setHelmet(hat);

        player.updateInventory();
    }

    /**
     * A template with the same five slots as the other kits, each set to air, with white names and
     * lore that carry no text.
     */
    void example(){

        ItemStack sword = new ItemStack(Material.AIR);
        ItemStack weapon = new ItemStack(Material.AIR);
        ItemStack bootsItem = new ItemStack(Material.AIR);
        ItemStack potionItem = new ItemStack(Material.AIR);
        ItemStack hat = new ItemStack(Material.AIR);
        ArrayList<String> lore = new ArrayList<>();

        ItemMeta swordMeta = sword.getItemMeta();
        swordMeta.setDisplayName("" + ChatColor.WHITE);
        lore.add("" + ChatColor.WHITE);
        swordMeta.setLore(lore);
        sword.setItemMeta(swordMeta);

        lore.clear();

        ItemMeta weaponMeta = weapon.getItemMeta();
        weaponMeta.setDisplayName("" + ChatColor.WHITE);
        lore.add("" + ChatColor.WHITE);
        weaponMeta.setLore(lore);
        weapon.setItemMeta(weaponMeta);

        lore.clear();

        ItemMeta bootsMeta = bootsItem.getItemMeta();
        bootsMeta.setDisplayName("" + ChatColor.WHITE);
        lore.add("" + ChatColor.WHITE);
        bootsMeta.setLore(lore);
        bootsItem.setItemMeta(bootsMeta);

        lore.clear();

        ItemMeta potionMeta = potionItem.getItemMeta();
        potionMeta.setDisplayName("" + ChatColor.WHITE);
        lore.add("" + ChatColor.WHITE);
        potionMeta.setLore(lore);
        potionItem.setItemMeta(potionMeta);

        player.getInventory().clear();

        player.getInventory().addItem(sword, weapon, bootsItem, potionItem);

        player.getInventory().setHelmet(hat);

        player.updateInventory();

    }

    /**
     * Takes the player first, the reverse of change; the class must exist in Data.classData, and
     * its ids are turned into single items in the stored order.
     */
    public void custom(Player player, String className){
        if(Data.classData.containsKey(className)){
            player.getInventory().clear();
            for(int id : Data.classData.get(className)){
                // new ItemStack(int) takes a numeric material id and gives a stack of one.
                ItemStack stack = new ItemStack(id);
                try {
                    // A NullPointerException from addItem skips only this id, and the loop goes on
                    // with the rest.
                    player.getInventory().addItem(stack);
                } catch ( NullPointerException exception) {
                    // Skip items that cannot be added
                }
            }
            player.updateInventory();

        }else{
            message.player(player, ChatColor.LIGHT_PURPLE, "[Arenas]", ChatColor.WHITE, "This class does not exist");
        }
    }
}
