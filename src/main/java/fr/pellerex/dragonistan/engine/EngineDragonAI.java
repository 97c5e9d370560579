/*
 * Drives ridden, registered dragons. A rider's left click steers the dragon, and a right click
 * with a blaze rod or end rod launches a fireball paid for from the dragon's inventory. A packet
 * listener hides dragon ambient and flap sounds from every client. Three EntityExplodeEvent
 * handlers share one explosion in priority order: onDestroyBlock (LOW) records flying, cancels
 * during HOVER and spares hard materials; onTouchWater (NORMAL) spares dangerous blocks and hurts
 * the dragon for them; dropBrokenBlocks (MONITOR) drops items for what is left. The last two skip
 * cancelled events, so a HOVER cancel stops both.
 */
package fr.pellerex.dragonistan.engine;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.util.MUtil;

import fr.pellerex.dragonistan.Dragonistan;
import fr.pellerex.dragonistan.entity.Dragon;
import fr.pellerex.dragonistan.entity.DragonColl;
import fr.pellerex.dragonistan.entity.MConf;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EnderDragonPart;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class EngineDragonAI extends Engine {
	
	/**
	 * Created at class load, so the sound listener is registered and Dragonistan.get() is called
	 * at that moment.
	 */
	private static EngineDragonAI instance = new EngineDragonAI();
	public static EngineDragonAI get() { return instance; }
	
	public EngineDragonAI() {
		// The filter covers every outgoing named sound packet, not only those of registered
		// dragons.
		ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(Dragonistan.get(), PacketType.Play.Server.NAMED_SOUND_EFFECT) {
			public void onPacketSending(PacketEvent event) {
				// Reads the first sound field of the packet.
				Sound sound = event.getPacket().getSoundEffects().getValues().get(0);
				List<Sound> sounds = MUtil.list(Sound.ENTITY_ENDERDRAGON_AMBIENT, Sound.ENTITY_ENDERDRAGON_FLAP);
				event.setCancelled(sounds.contains(sound));
			}
		});
	}
	
	/**
	 * Handles a left click while riding a registered dragon: it unlocks movement through
	 * allowMovement(800), pushes the dragon along the rider's look at three times unit length, and
	 * turns it. Other riders, other vehicles and other actions fall through untouched.
	 */
	@EventHandler
	public void onControl(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		
		if (player.getVehicle() == null) return;
		if (!(player.getVehicle() instanceof EnderDragon)) return;
		
		EnderDragon enderdragon = (EnderDragon) player.getVehicle();
		if (!DragonColl.get().isDragon(enderdragon)) return;
		
		Dragon dragon = DragonColl.get().getDragon(enderdragon);
		
		List<Action> actions = MUtil.list(Action.LEFT_CLICK_AIR, Action.LEFT_CLICK_BLOCK);
		if (!actions.contains(e.getAction())) return;
		
		dragon.allowMovement(800);
		
		// The rotation below keeps the dragon's position and sets its yaw to the rider's yaw minus
		// 180, so rider yaw 30 gives dragon yaw -150; the pitch is copied as is.
		enderdragon.setVelocity(player.getLocation().getDirection().multiply(3));
		
		((CraftEntity)enderdragon).getHandle().setPositionRotation(enderdragon.getLocation().getX(), enderdragon.getLocation().getY(), enderdragon.getLocation().getZ(), player.getLocation().getYaw() - 180, player.getLocation().getPitch());
		e.setCancelled(true);
	}
	
	/**
	 * Runs after onDestroyBlock, so hard materials are already out of the block list. Only
	 * explosions of a registered dragon or one of its parts count.
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onTouchWater(EntityExplodeEvent e){
		EnderDragon enderdragon;
		
		if(e.getEntity() instanceof EnderDragonPart)
			enderdragon = ((EnderDragonPart)e.getEntity()).getParent();
		else if(e.getEntity() instanceof EnderDragon)
			enderdragon = (EnderDragon)e.getEntity();
		else return;
		
		if(!DragonColl.get().isDragon(enderdragon)) return;
		Dragon dragon = DragonColl.get().getDragon(enderdragon);
		
		ArrayList<Material> types = new ArrayList<>();
		for(Block b : e.blockList()) types.add(b.getType());
		
		List<Material> dangerous = MConf.get().dangerousElements;
		// retainAll keeps duplicates, leaving one entry per dangerous block: three listed blocks
		// and one unlisted give size 3.
		types.retainAll(dangerous);
		if(types.isEmpty()) return;
		// Removed blocks are neither broken nor dropped later in dropBrokenBlocks.
		e.blockList().removeIf(b -> dangerous.contains(b.getType()));
		
		// Blocks are spared on every explosion, but damage comes at most once per 1000 ms per
		// dragon, through lastDamageMillis.
		if(System.currentTimeMillis() - dragon.lastDamageMillis < 1000) return;
		dragon.lastDamageMillis = System.currentTimeMillis();
		
		// With dangerousElementsDamage 2.0 and 3 blocks, damage is 6.0. Damage above current
		// health sets health to 0 and skips the packet and the push.
		double damage = MConf.get().dangerousElementsDamage * types.size();
		if(damage > enderdragon.getHealth()) {
			enderdragon.setHealth(0);
			return;
		}
		enderdragon.setHealth(enderdragon.getHealth() - damage);
		
		PacketContainer entityStatus = new PacketContainer(PacketType.Play.Server.ENTITY_STATUS);
		entityStatus.getIntegers().write(0, enderdragon.getEntityId());
		entityStatus.getBytes().write(0, (byte) 2);
		
		// An offline owner gets no packet.
		if(dragon.getOwner().getPlayer() != null)
		try {ProtocolLibrary.getProtocolManager().sendServerPacket(dragon.getOwner().getPlayer(), entityStatus);} 
		catch (InvocationTargetException e1) { e1.printStackTrace(); }
		
		// Each hit that is not fatal launches the dragon straight up.
		enderdragon.setVelocity(new Vector(0, 3, 0));
	}
	
	/**
	 * Runs first of the three and also on events that are already cancelled. flying becomes true
	 * exactly when the explosion hit no blocks. In HOVER the whole explosion is cancelled;
	 * otherwise blocks of hardMaterials are removed so they survive.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void onDestroyBlock(EntityExplodeEvent e) {
		EnderDragon enderdragon;
		
		if(e.getEntity() instanceof EnderDragonPart)
			enderdragon = ((EnderDragonPart)e.getEntity()).getParent();
		else if(e.getEntity() instanceof EnderDragon)
			enderdragon = (EnderDragon)e.getEntity();
		else return;
		
		if(!DragonColl.get().isDragon(enderdragon)) return;
		Dragon dragon = DragonColl.get().getDragon(enderdragon);
		
		dragon.setFlying(e.blockList().isEmpty());
		if (enderdragon.getPhase().equals(EnderDragon.Phase.HOVER)) {
			e.setCancelled(true);
			return;
		}
		
		List<Material> hard = MConf.get().hardMaterials;
		e.blockList().removeIf(b -> hard.contains(b.getType()));
	}
	
	/**
	 * Each block still listed drops its items at the explosion's location, not at its own spot.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void dropBrokenBlocks(EntityExplodeEvent e) {
		EnderDragon enderdragon;
		
		if(e.getEntity() instanceof EnderDragonPart)
			enderdragon = ((EnderDragonPart)e.getEntity()).getParent();
		else if(e.getEntity() instanceof EnderDragon)
			enderdragon = (EnderDragon)e.getEntity();
		else return;
		
		if(!DragonColl.get().isDragon(enderdragon)) return;
		
		for (Block b : e.blockList())
			for (ItemStack i : b.getDrops())
				e.getLocation().getWorld().dropItemNaturally(e.getLocation(), i);
	}
	
	/**
	 * A right click with a blaze rod spawns a Fireball, but only if the dragon's inventory holds a
	 * FIREBALL item, and one such item is used up.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onFireball(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		
		if (player.getVehicle() == null) return;
		if (!(player.getVehicle() instanceof EnderDragon)) return;
		
		EnderDragon enderdragon = (EnderDragon) player.getVehicle();
		if (!DragonColl.get().isDragon(enderdragon)) return;
		Dragon dragon = DragonColl.get().getDragon(enderdragon);
		
		List<Action> actions = MUtil.list(Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK);
		if (!actions.contains(e.getAction())) return;
		if (!e.hasItem()) return;
		if (!e.getMaterial().equals(Material.BLAZE_ROD)) return;
		
		Inventory inv = dragon.getInventory();
		if (!inv.contains(Material.FIREBALL)) return;
		
		// The spawn point takes the dragon's position, the rider's yaw and a fixed pitch of 30.
		Location locOfDragonWithPlayerDirection = enderdragon.getLocation().setDirection(player.getLocation().getDirection());
		locOfDragonWithPlayerDirection.setPitch(30);
		
		// A separate location with pitch 0 gives a level facing vector, so the backward offset
		// stays horizontal.
		Location locOfDragonWith0Pitch = enderdragon.getLocation();
		locOfDragonWith0Pitch.setPitch(0);
		
		Vector directionOfDragon = locOfDragonWith0Pitch.getDirection();
		
		// With the dragon at yaw 0, the level direction is (0, 0, 1), so the offset is (0, 0, -8).
		// The next line makes it (0, -4, -8).
		Location loc = locOfDragonWithPlayerDirection.add(directionOfDragon.multiply(-8));
		
		loc.add(0, -4, 0);
		
		player.getWorld().spawn(loc, Fireball.class);
		// Durability -1 lets any FIREBALL stack pay; the edited inventory is handed back through
		// setInventory.
		remove(inv, Material.FIREBALL, 1, (short) -1);
		
		dragon.setInventory(inv);
	}
	
	/**
	 * Follows the same path as onFireball, but it needs an END_ROD and spawns a DragonFireball,
	 * still paid for with one FIREBALL item.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEnderball(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		
		if (player.getVehicle() == null) return;
		if (!(player.getVehicle() instanceof EnderDragon)) return;
		
		EnderDragon enderdragon = (EnderDragon) player.getVehicle();
		if (!DragonColl.get().isDragon(enderdragon)) return;
		
		Dragon dragon = DragonColl.get().getDragon(enderdragon);
		
		List<Action> actions = MUtil.list(Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK);
		if (!actions.contains(e.getAction())) return;
		if (!e.hasItem()) return;
		if (!e.getMaterial().equals(Material.END_ROD)) return;
		
		Inventory inv = dragon.getInventory();
		if (!inv.contains(Material.FIREBALL)) return;
		
		Location locOfDragonWithPlayerDirection = enderdragon.getLocation().setDirection(player.getLocation().getDirection());
		locOfDragonWithPlayerDirection.setPitch(30);
		
		Location locOfDragonWith0Pitch = enderdragon.getLocation();
		locOfDragonWith0Pitch.setPitch(0);
		
		Vector directionOfDragon = locOfDragonWith0Pitch.getDirection();
		
		Location loc = locOfDragonWithPlayerDirection.add(directionOfDragon.multiply(-8));
		
		loc.add(0, -4, 0);
		
		player.getWorld().spawn(loc, DragonFireball.class);
		remove(inv, Material.FIREBALL, 1, (short) -1);
		
		dragon.setInventory(inv);
	}
	
	/**
	 * Takes up to amount matching items slot by slot, matching durability unless damage is -1, and
	 * returns how many could not be taken. With amount 3 and stacks of 2 and 5: the first stack
	 * gives left -1 and is emptied; the second gives left 5-3+2=4 and keeps 4; the result is 0.
	 */
	public static int remove(Inventory inventory, Material mat, int amount, short damage) {
		ItemStack[] contents = inventory.getContents();
		int removed = 0;
		for (int i = 0; i < contents.length && removed < amount; i++) {
			ItemStack item = contents[i];
			if (item != null && item.getType().equals(mat)) {
				if (damage != -1)
					if (item.getDurability() != damage) continue;
				int left = item.getAmount() - amount + removed;
				if (left <= 0) {
					removed += item.getAmount();
					contents[i] = null;
				} else {
					item.setAmount(left);
					removed = amount;
				}
			}
		}
		// getContents() is a copy: emptied slots only count once written back.
		inventory.setContents(contents);
		return amount - removed;
	}
	
	/**
	 * Sums matching items and returns the total minus amount: 5 items with amount 3 give 2, and a
	 * negative result is the shortfall.
	 */
	public static int contains(Inventory inventory, Material mat, int amount, short damage) {
		ItemStack[] contents = inventory.getContents();
		int searchAmount = 0;
		for (ItemStack item : contents) {
			if (item != null && item.getType().equals(mat)) {
				if (damage != -1)
					if (item.getDurability() != damage) continue;
				searchAmount += item.getAmount();
			}
		}
		return searchAmount - amount;
	}
	
}
