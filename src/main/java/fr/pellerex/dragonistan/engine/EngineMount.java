/*
 * Mounts a player on an ender dragon when they right-click one of its body parts, but only if that
 * dragon is tamed and they own it. Players already riding something are ignored. Each failed check
 * throws a MassiveException whose messages are caught and sent back to the player.
 */
package fr.pellerex.dragonistan.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.MassiveException;

import fr.pellerex.dragonistan.entity.Dragon;
import fr.pellerex.dragonistan.entity.DragonColl;
import fr.pellerex.dragonistan.entity.MPlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EnderDragonPart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

public class EngineMount extends Engine{
	/**
	 * Eagerly created single instance, handed out by get().
	 */
	private static EngineMount i = new EngineMount();
	public static EngineMount get(){return i;}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onTouchWithAir(PlayerInteractEntityEvent e){
		MPlayer mplayer = MPlayer.get(e.getPlayer());
		if(e.getPlayer().getVehicle() != null) return;
		// Clicks hit a dragon part rather than the dragon itself, so the parent is resolved from
		// the part.
		if(!(e.getRightClicked() instanceof EnderDragonPart)) return;
		EnderDragonPart part = (EnderDragonPart) e.getRightClicked();
		EnderDragon enderdragon = part.getParent();
		
	
		try {
			//Without this, the event is handled twice because it's called for both hands
			if(e.getHand() != EquipmentSlot.HAND) return;
			// Cancelled before the tamed and owner checks, so even a refused main-hand click does
			// not fall through to default handling.
			e.setCancelled(true);
			if(!DragonColl.get().isDragon(enderdragon)) throw new MassiveException().addMessage("This is not a tamed dragon.");
			Dragon dragon = DragonColl.get().getDragon(enderdragon);
			if(!dragon.isOwner(mplayer)) throw new MassiveException().addMessage("This dragon is not yours!");
			enderdragon.addPassenger(e.getPlayer());
			e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "Drop an item to open the dragon inventory. Click to charge.");
		} catch (MassiveException me) {
			mplayer.message(me.getMessages());
		}
	}
}
