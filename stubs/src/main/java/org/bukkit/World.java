// Stand-in for Bukkit's World: its entities.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
	private final List<Entity> entities = new ArrayList<>();
	public List<Entity> getEntities() { return entities; }
	public Item dropItemNaturally(Location location, ItemStack item) { return add(new Item(item), location); }
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try { return add(type.newInstance(), location); } catch (ReflectiveOperationException e) { throw new IllegalArgumentException(e); }
	}
	private <T extends Entity> T add(T entity, Location location) { entity.teleport(location); entities.add(entity); return entity; }
}
