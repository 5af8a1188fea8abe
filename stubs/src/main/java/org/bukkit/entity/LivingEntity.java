// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private String customName;
    private double health;
    private double maxHealth;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
        maxHealth = health = type.getMaxHealth();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public double getHealth() {
        return health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /** Rejects a value below 0 or above the maximum. Falling to 0 kills. */
    public void setHealth(double newHealth) {
        if (newHealth < 0 || newHealth > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + newHealth);
        }
        boolean dies = newHealth == 0 && health > 0;
        health = newHealth;
        if (dies) {
            die();
        }
    }

    /** Health above the new maximum falls to it. */
    public void setMaxHealth(double newMaxHealth) {
        maxHealth = newMaxHealth;
        health = Math.min(health, maxHealth);
    }

    /** EntityDamageEvent; unless it is cancelled, health falls by the amount, at most to 0. */
    public void damage(double amount) {
        EntityDamageEvent event = new EntityDamageEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            Server.print(getName() + " damage cancelled");
            return;
        }
        Server.print(getName() + " took " + amount + " damage");
        setHealth(Math.max(0, health - amount));
    }

    /** EntityDeathEvent, then the entity is gone, leaving the drops the event kept. */
    protected void die() {
        List<ItemStack> drops = new ArrayList<>();
        if (getType().getDrop() != null) {
            drops.add(new ItemStack(getType().getDrop(), 3));
        }
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this, drops));
        Server.print(getName() + " died, drops " + drops);
        remove();
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // This always replaces an effect of the same type and never lets one run out; Bukkit,
        // without force, keeps an existing effect and returns false.
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }
}
