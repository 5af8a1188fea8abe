// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL(5), ARROW_DAMAGE(5), ARROW_INFINITE(1), KNOCKBACK(2);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
