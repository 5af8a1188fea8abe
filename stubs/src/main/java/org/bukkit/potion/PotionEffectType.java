// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.potion;

public enum PotionEffectType {
    REGENERATION, BLINDNESS, ABSORPTION
}
