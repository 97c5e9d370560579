// Stand-in for Bukkit.
package org.bukkit;

public enum Sound { ENTITY_ENDERDRAGON_AMBIENT, ENTITY_ENDERDRAGON_FLAP, ENTITY_ENDERDRAGON_GROWL }
