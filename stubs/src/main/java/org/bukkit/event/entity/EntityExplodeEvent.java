// Stand-in for Bukkit.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * No yield or cancel state, unlike Bukkit's cancellable event.
 */
public class EntityExplodeEvent extends Event {
	private final Entity entity;
	private final Location location;
	private final List<Block> blocks;
	public EntityExplodeEvent(Entity what, Location location, List<Block> blocks) { entity = what; this.location = location; this.blocks = blocks; }
	public Entity getEntity() { return entity; }
	public Location getLocation() { return location.clone(); }
	public List<Block> blockList() { return blocks; }
}
