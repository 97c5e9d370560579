// Stand-in for Bukkit.
package org.bukkit.entity;

public enum EntityType { PLAYER, ENDER_DRAGON, FIREBALL, DRAGON_FIREBALL }
