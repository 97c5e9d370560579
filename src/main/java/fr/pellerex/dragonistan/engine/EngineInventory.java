/*
 * Turns dropping an item into a shortcut for riders of tamed dragons. When the dropping player's
 * vehicle is an ender dragon registered in DragonColl, the drop is cancelled, so the item stays
 * with the player, and that dragon's inventory opens instead.
 */
package fr.pellerex.dragonistan.engine;

import com.massivecraft.massivecore.Engine;

import fr.pellerex.dragonistan.entity.DragonColl;

import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerDropItemEvent;

public class EngineInventory extends Engine {
	
	private static EngineInventory instance = new EngineInventory();
	public static EngineInventory get() { return instance; }
	
	@EventHandler
	public void onDropWhileRiding(PlayerDropItemEvent e) {
		Player player = e.getPlayer();
		if (!(player.getVehicle() instanceof EnderDragon)) return;
		EnderDragon enderdragon = (EnderDragon) player.getVehicle();
		if (!DragonColl.get().isDragon(enderdragon)) return;
		e.setCancelled(true);
		player.openInventory(DragonColl.get().getDragon(enderdragon).getInventory());
	}
}
