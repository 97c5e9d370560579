/*
 * Wraps a spawned ender dragon with its owner, a 27-slot inventory, a flying flag and its
 * last-damage time. The private constructor leaves spawn() as the only factory, and spawn()
 * registers each wrapper in DragonColl under the entity's UUID.
 */
package fr.pellerex.dragonistan.entity;

import fr.pellerex.dragonistan.Dragonistan;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EnderDragon;
import org.bukkit.inventory.Inventory;

public class Dragon {
	
	private final EnderDragon enderdragon;
	private final MPlayer owner;
	private Inventory inventory = Bukkit.createInventory(null, 27);
	private boolean flying;
	public long lastDamageMillis;
	
	private Dragon(EnderDragon enderdragon, MPlayer owner) { this.enderdragon = enderdragon; this.owner = owner; }
	
	/** Spawns an ender dragon there and makes it the owner's tamed dragon. */
	public static Dragon spawn(MPlayer owner, Location location) {
		EnderDragon enderdragon = location.getWorld().spawn(location, EnderDragon.class);
		return DragonColl.get().add(enderdragon.getUniqueId(), new Dragon(enderdragon, owner));
	}
	
	public MPlayer getOwner() { return owner; }
	/**
	 * Identity comparison, relying on MPlayer.get caching one object per player UUID.
	 */
	public boolean isOwner(MPlayer mplayer) { return owner == mplayer; }
	public void setName(String name) { enderdragon.setCustomName(name); }
	public Inventory getInventory() { return inventory; }
	public void setInventory(Inventory inventory) { this.inventory = inventory; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean flying) { this.flying = flying; }
	
	public void allowMovement(int millis) {
		enderdragon.setPhase(EnderDragon.Phase.CHARGE_PLAYER);
		// Delay in ticks at 50 ms each: 800 ms gives 16, and remainders below 50 ms are dropped.
		Bukkit.getScheduler().runTaskLater(Dragonistan.get(), () -> enderdragon.setPhase(EnderDragon.Phase.HOVER), millis / 50);
	}
}
