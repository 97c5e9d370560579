package fr.pellerex.dragonistan.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.EnderDragon;

public class DragonColl {
	
	private static DragonColl i = new DragonColl();
	public static DragonColl get() { return i; }
	
	// The tamed dragons, by their ender dragon's unique id.
	private final Map<UUID, Dragon> dragons = new HashMap<>();
	
	public void add(UUID id, Dragon dragon) { dragons.put(id, dragon); }
	public boolean isDragon(EnderDragon enderdragon) { return dragons.containsKey(enderdragon.getUniqueId()); }
	public Dragon getDragon(EnderDragon enderdragon) { return dragons.get(enderdragon.getUniqueId()); }
}
