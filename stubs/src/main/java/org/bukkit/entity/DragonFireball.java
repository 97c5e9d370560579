// Stand-in for Bukkit.
package org.bukkit.entity;

public class DragonFireball extends Fireball {}
