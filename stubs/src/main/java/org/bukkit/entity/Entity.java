// Stand-in for Bukkit and the server entity behind it.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.util.Vector;

public class Entity implements CraftEntity {
	private static int lastId;
	private final int id = ++lastId;
	private final UUID uniqueId = UUID.randomUUID();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity vehicle;
	private String customName;
	public int getEntityId() { return id; }
	public UUID getUniqueId() { return uniqueId; }
	public EntityType getType() { return EntityType.valueOf(getClass().getSimpleName().replaceAll("\\B[A-Z]", "_$0").toUpperCase()); }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public boolean teleport(Location location) { this.location = location.clone(); return true; }
	/**
	 * Returns the stored vector; Bukkit returns a new one each call.
	 */
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public Entity getVehicle() { return vehicle; }
	/**
	 * Only sets the vehicle; Bukkit also lists the passenger on this entity.
	 */
	public boolean addPassenger(Entity passenger) { passenger.vehicle = this; return true; }
	public void setPositionRotation(double x, double y, double z, float yaw, float pitch) { location = new Location(getWorld(), x, y, z, yaw, pitch); }
}
