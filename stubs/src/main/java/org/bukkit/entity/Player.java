// Stand-in for Bukkit: a player, with what it was told, sent and shown.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.inventory.*;

public class Player extends Entity {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<Object> packets = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private boolean sneaking;
	public Player() { Bukkit.getOnlinePlayers().add(this); }
	public PlayerInventory getInventory() { return inventory; }
	public boolean isSneaking() { return sneaking; }
	/**
	 * Exact nodes only; Bukkit also applies permission defaults and operator status.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public void sendMessage(String message) { messages.add(message); }
	public Inventory getOpenInventory() { return openInventory; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
}
