package fr.pellerex.dragonistan;

import org.bukkit.entity.Player;

public enum Perm {
	SPAWN;
	
	private final String node = "dragonistan." + name().toLowerCase();
	
	/** True when the player has the permission; when not and verbose, the player is told so. */
	public boolean has(Player player, boolean verbose) {
		if (player.hasPermission(node)) return true;
		if (verbose) player.sendMessage("You don't have permission to " + name().toLowerCase() + " a dragon.");
		return false;
	}
}
