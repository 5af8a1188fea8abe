// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.entity;

import org.bukkit.Material;

public enum EntityType {
    PLAYER(20, null), IRON_GOLEM(100, Material.IRON_INGOT);

    private final double maxHealth;
    private final Material drop;

    EntityType(double maxHealth, Material drop) {
        this.maxHealth = maxHealth;
        this.drop = drop;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /** What the entity drops on death, three of it, or null for nothing. */
    public Material getDrop() {
        return drop;
    }
}
