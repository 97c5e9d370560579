/*
 * Singleton registry of tamed dragons keyed by entity UUID; add replaces any entry with the same
 * UUID, and getDragon gives null for an ender dragon never added.
 */
package fr.pellerex.dragonistan.entity;

import java.util.*;

import org.bukkit.entity.EnderDragon;

public class DragonColl {
	
	private static DragonColl i = new DragonColl();
	public static DragonColl get() { return i; }
	
	private final Map<UUID, Dragon> dragons = new HashMap<>();
	
	public Dragon add(UUID id, Dragon dragon) { dragons.put(id, dragon); return dragon; }
	public boolean isDragon(EnderDragon enderdragon) { return dragons.containsKey(enderdragon.getUniqueId()); }
	public Dragon getDragon(EnderDragon enderdragon) { return dragons.get(enderdragon.getUniqueId()); }
}
