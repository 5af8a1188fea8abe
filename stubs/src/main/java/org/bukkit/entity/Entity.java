// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private Location location;
    private int teleports;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public int getEntityId() {
        return id;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return type.name();
    }

    /** A copy: changing it moves nothing. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        // No teleport event is called and the teleport never fails, unlike a Bukkit teleport of a
        // player.
        location = to.clone();
        teleports++;
        Server.print(getName() + " teleported to " + location);
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    /** How often this entity was teleported, so that a walk can tell whether a listener moved it. */
    public int getTeleportCount() {
        return teleports;
    }

    /** Sets the location without a teleport, as walking does. */
    public void setLocation(Location to) {
        location = to.clone();
    }

    public void remove() {
        getWorld().removeEntity(this);
        Server.print(getName() + " " + id + " removed");
    }
}
