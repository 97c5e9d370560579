// Stand-in for Bukkit.
package org.bukkit.entity;

public class EnderDragonPart extends Entity {
	private final EnderDragon parent;
	public EnderDragonPart(EnderDragon parent) { this.parent = parent; teleport(parent.getLocation()); }
	public EnderDragon getParent() { return parent; }
}
