// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Cannot be cancelled here, unlike Bukkit's event.
 */
public class PlayerInteractEntityEvent extends Event {
	private final Player player;
	private final Entity clicked;
	private final EquipmentSlot hand;
	public PlayerInteractEntityEvent(Player who, Entity clicked, EquipmentSlot hand) { player = who; this.clicked = clicked; this.hand = hand; }
	public Player getPlayer() { return player; }
	public Entity getRightClicked() { return clicked; }
	public EquipmentSlot getHand() { return hand; }
}
