/*
 * Turns a right click on a block, made with a dragon egg in the main hand, into a dragon owned by
 * the clicker at the clicked block, named after the egg's display name if it has one.
 */
package fr.pellerex.dragonistan.engine;

import com.massivecraft.massivecore.Engine;

import fr.pellerex.dragonistan.Perm;
import fr.pellerex.dragonistan.entity.Dragon;
import fr.pellerex.dragonistan.entity.MPlayer;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EngineEgg extends Engine{
	
	private static EngineEgg instance = new EngineEgg();
	public static EngineEgg get(){return instance;}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onRightClickEgg(PlayerInteractEvent e){
		MPlayer mplayer = MPlayer.get(e.getPlayer());
		
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) return;
		// The off-hand firing of the event stops here, so one click spawns one dragon.
		if(e.getHand() != EquipmentSlot.HAND) return;
		if(e.getMaterial() != Material.DRAGON_EGG) return;
		// Sneaking players fall through with the event left uncancelled.
		if(e.getPlayer().isSneaking()) return;
		if(!Perm.SPAWN.has(e.getPlayer(), true)) return;
		
		ItemMeta meta = e.getItem().getItemMeta();
		
		Dragon dragon = Dragon.spawn(mplayer, e.getClickedBlock().getLocation());
		
		if(meta.hasDisplayName())
			dragon.setName(meta.getDisplayName());
		
		// The whole held stack is cleared, not one egg, and cancelling keeps the egg from acting
		// as usual.
		e.getPlayer().getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		e.setCancelled(true);
	}
}
