// Stand-in for Bukkit.
package org.bukkit.entity;

public class Fireball extends Entity {}
