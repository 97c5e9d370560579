// Stand-in for CraftBukkit: the handle is the entity itself.
package org.bukkit.craftbukkit.v1_12_R1.entity;

public interface CraftEntity {
	default org.bukkit.entity.Entity getHandle() { return (org.bukkit.entity.Entity) this; }
}
