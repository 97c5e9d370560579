// Stand-in for Bukkit.
package org.bukkit;

public enum Material { AIR, STONE, DIRT, WATER, STATIONARY_WATER, OBSIDIAN, BEDROCK, DRAGON_EGG, NAME_TAG, BLAZE_ROD, END_ROD, FIREBALL }
