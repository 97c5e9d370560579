// Stand-in for Bukkit: drops records each stack and where it fell.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
	public final Map<ItemStack, Location> drops = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	public List<Entity> getEntities() { return entities; }
	/**
	 * Records the exact spot; Bukkit spawns an item entity with a small random offset.
	 */
	public void dropItemNaturally(Location location, ItemStack item) { drops.put(item, location.clone()); }
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try { T entity = type.newInstance(); entity.teleport(location); entities.add(entity); return entity; }
		catch (ReflectiveOperationException e) { throw new IllegalArgumentException(e); }
	}
}
