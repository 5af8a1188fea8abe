// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/** A world of air, holding the blocks that were placed in it and its entities, players among them. */
public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A copy, so entities can be removed while the list is walked. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + " " + y + " " + z;
        if (!blocks.containsKey(key)) {
            blocks.put(key, new Block(this, x, y, z));
        }
        return blocks.get(key);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        LivingEntity entity = new LivingEntity(type, location.clone());
        entities.add(entity);
        Server.print("spawned " + entity.getEntityId() + " " + type + " at " + location);
        return entity;
    }

    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        // This only prints: no block breaks and no entity is hurt, as they would be in Bukkit, and
        // it always returns true.
        Server.print("explosion at " + x + " " + y + " " + z + " power " + power + (setFire ? " with fire" : "")
                + (breakBlocks ? " breaking blocks" : ""));
        return true;
    }
}
