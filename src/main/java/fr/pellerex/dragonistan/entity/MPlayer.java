/*
 * Per-player wrapper cached by UUID, so get() gives the same object for the same player and
 * Dragon.isOwner can compare by identity; messages go to the online Player looked up by that UUID.
 */
package fr.pellerex.dragonistan.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MPlayer {
	
	private static final Map<UUID, MPlayer> all = new HashMap<>();
	public static MPlayer get(Player player) { return all.computeIfAbsent(player.getUniqueId(), MPlayer::new); }
	
	private final UUID id;
	private MPlayer(UUID id) { this.id = id; }
	
	public Player getPlayer() { return Bukkit.getPlayer(id); }
	public void msg(String msg) { getPlayer().sendMessage(msg); }
	public void message(Collection<?> messages) { for (Object message : messages) msg(String.valueOf(message)); }
}
