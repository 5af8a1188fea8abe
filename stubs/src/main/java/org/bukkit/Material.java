// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit;

/** The materials that Arenas names, with their numeric ids, and the iron a golem drops. */
public enum Material {
    AIR(0), GRASS(2), SIGN_POST(63), WALL_SIGN(68), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76),
    REDSTONE_COMPARATOR_OFF(149), REDSTONE_COMPARATOR_ON(150), REDSTONE_BLOCK(152), BOW(261), ARROW(262),
    IRON_INGOT(265), STONE_SWORD(272), DIAMOND_SWORD(276), GOLD_SWORD(283), SIGN(323), REDSTONE(331), BOOK(340),
    ENDER_PEARL(368), POTION(373), PUMPKIN_PIE(400);

    private final int id;

    Material(int id) {
        this.id = id;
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
