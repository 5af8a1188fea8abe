// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private final PotionType type;
    private final int level;
    private final boolean splash;
    private final boolean extended;

    public Potion(PotionType type, int level, boolean splash, boolean extended) {
        this.type = type;
        this.level = level;
        this.splash = splash;
        this.extended = extended;
    }

    /** A potion item whose data value holds the type, level II, extended and splash bits. */
    public ItemStack toItemStack(int amount) {
        ItemStack item = new ItemStack(Material.POTION, amount);
        item.setDurability((short) (type.getDamageValue() | (level > 1 ? 32 : 0) | (extended ? 64 : 0)
                | (splash ? 16384 : 8192)));
        return item;
    }
}
