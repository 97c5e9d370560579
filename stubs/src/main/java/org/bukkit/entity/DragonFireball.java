// Stand-in for Bukkit's DragonFireball.
package org.bukkit.entity;

public class DragonFireball extends Fireball {}
