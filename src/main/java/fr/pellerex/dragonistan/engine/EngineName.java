/*
 * Renames a registered dragon when its owner right-clicks one of its parts with a named name tag
 * in the main hand. Each refusal is thrown as a MassiveException inside the try block, and its
 * messages are sent to the player.
 */
package fr.pellerex.dragonistan.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.mson.Mson;

import fr.pellerex.dragonistan.entity.Dragon;
import fr.pellerex.dragonistan.entity.DragonColl;
import fr.pellerex.dragonistan.entity.MPlayer;

import org.bukkit.Material;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EnderDragonPart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EngineName extends Engine {
	
	private static EngineName instance = new EngineName();
	public static EngineName get() { return instance; }
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onTouchWithNameTag(PlayerInteractEntityEvent e){
		MPlayer mplayer = MPlayer.get(e.getPlayer());
		
		// Only clicks on an EnderDragonPart are handled, and its parent is the dragon checked
		// below.
		if(!(e.getRightClicked() instanceof EnderDragonPart)) return;
		
		EnderDragonPart part = (EnderDragonPart) e.getRightClicked();
		EnderDragon enderdragon = part.getParent();
		
		try{
			if(e.getHand() != EquipmentSlot.HAND) return;
			ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
			
			if(item.getType() != Material.NAME_TAG) return;
			// Cancelled as soon as a name tag is held, before the checks, so even a refused tag
			// does not act as usual.
			e.setCancelled(true);
			
			if(!DragonColl.get().isDragon(enderdragon))
				throw new MassiveException().addMessage("This is not a tamed dragon.");
			
			Dragon dragon = DragonColl.get().getDragon(enderdragon);
			if(!dragon.isOwner(mplayer))
				throw new MassiveException().addMessage("This dragon is not yours!");
			
			ItemMeta meta = item.getItemMeta();
			if(!meta.hasDisplayName())
				throw new MassiveException().addMessage("This name tag is not defined!");
			
			dragon.setName(meta.getDisplayName());
			// Uses up one name tag of the held stack.
			item.setAmount(item.getAmount() - 1);
			// A stack brought down to 0 is replaced by air.
			e.getPlayer().getInventory().setItemInMainHand(item.getAmount() > 0 ? item : new ItemStack(Material.AIR));
			mplayer.msg(Mson.mson("Name changed!").toPlain(true));
		}catch(MassiveException me){
			mplayer.message(me.getMessages());
		}	
	}
}
