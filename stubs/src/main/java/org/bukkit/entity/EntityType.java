// Stand-in for Bukkit's EntityType, by entity class.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(Player.class), ENDER_DRAGON(EnderDragon.class), COMPLEX_PART(EnderDragonPart.class), FIREBALL(Fireball.class), DRAGON_FIREBALL(DragonFireball.class), DROPPED_ITEM(Item.class);
	private final Class<?> type;
	EntityType(Class<?> type) { this.type = type; }
	static EntityType valueOf(Entity entity) { for (EntityType t : values()) if (t.type == entity.getClass()) return t; return null; }
}
