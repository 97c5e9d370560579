/*
 * Maps each constant to a node, SPAWN giving dragonistan.spawn; has() checks a player and, when
 * verbose, tells them of a refusal.
 */
package fr.pellerex.dragonistan;

import org.bukkit.entity.Player;

public enum Perm {
	SPAWN;
	
	private final String node = "dragonistan." + name().toLowerCase();
	
	public boolean has(Player player, boolean verbose) {
		if (player.hasPermission(node)) return true;
		if (verbose) player.sendMessage("You don't have permission to " + name().toLowerCase() + " a dragon.");
		return false;
	}
}
