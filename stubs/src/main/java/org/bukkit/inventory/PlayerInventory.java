// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/** 36 item slots, null where empty, the first nine of them in the hotbar; four armour slots, the helmet last. */
public class PlayerInventory {
    private ItemStack[] contents = new ItemStack[36];
    private ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        // A longer array is cut to 36 here; Bukkit rejects it.
        contents = Arrays.copyOf(items, 36);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armor = Arrays.copyOf(items, 4);
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet;
    }

    /**
     * Each item joins a similar stack that has room for all of it, else takes the first empty slot; those that
     * find neither are handed back by their argument index. An item of a block that has no item form is lost.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item.getType().getMaxStackSize() == 0) {
                continue;
            }
            // Bukkit spreads an item over several part-filled stacks and hands back only what is
            // left over; here an item goes whole into one slot or comes back whole.
            int slot = Arrays.asList(contents).indexOf(null);
            for (int s = contents.length - 1; s >= 0; s--) {
                if (item.isSimilar(contents[s]) && contents[s].getAmount() + item.getAmount() <= item.getType().getMaxStackSize()) {
                    slot = s;
                }
            }
            if (slot < 0) {
                left.put(i, item);
            } else if (contents[slot] != null) {
                contents[slot].setAmount(contents[slot].getAmount() + item.getAmount());
            } else {
                contents[slot] = item;
            }
        }
        return left;
    }

    /** Empties every slot holding a stack equal to the item. */
    public void remove(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (item.equals(contents[i])) {
                contents[i] = null;
            }
        }
    }

    /** Empties the items and the armour. */
    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /** An AIR stack for an empty hand. */
    public ItemStack getItemInHand() {
        ItemStack item = contents[heldItemSlot];
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }
}
