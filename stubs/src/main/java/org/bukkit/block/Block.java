// Stand-in for Bukkit: it drops itself.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final Material type;
	private final Location location;
	public Block(Material type, Location location) { this.type = type; this.location = location; }
	public Material getType() { return type; }
	public Location getLocation() { return location.clone(); }
	/**
	 * Always the block itself; Bukkit gives type-specific drops.
	 */
	public Collection<ItemStack> getDrops() { return Collections.singletonList(new ItemStack(type)); }
}
