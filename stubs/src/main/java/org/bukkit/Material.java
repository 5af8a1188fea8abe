// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit;

/**
 * The materials that Arenas names, with their numeric ids, and the iron a golem drops. Each has the most
 * items that one stack of it holds, 0 for a block that has no item form.
 */
public enum Material {
    AIR(0, 0), GRASS(2, 64), SIGN_POST(63, 0), WALL_SIGN(68, 0), REDSTONE_TORCH_OFF(75, 0), REDSTONE_TORCH_ON(76, 64),
    REDSTONE_COMPARATOR_OFF(149, 0), REDSTONE_COMPARATOR_ON(150, 0), REDSTONE_BLOCK(152, 64), BOW(261, 1),
    ARROW(262, 64), IRON_INGOT(265, 64), STONE_SWORD(272, 1), DIAMOND_SWORD(276, 1), GOLD_SWORD(283, 1), SIGN(323, 16),
    REDSTONE(331, 64), BOOK(340, 64), ENDER_PEARL(368, 16), POTION(373, 1), PUMPKIN_PIE(400, 64),
    REDSTONE_COMPARATOR(404, 64);

    private final int id;
    private final int maxStackSize;

    Material(int id, int maxStackSize) {
        this.id = id;
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** Null for an id that no constant has. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
