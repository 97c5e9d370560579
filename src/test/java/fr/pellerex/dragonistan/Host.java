// The start: enables the plug-in from plugin.yml as a server does and plays one scene; the tests play theirs.
package fr.pellerex.dragonistan;

import java.io.FileInputStream;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

/**
 * Shared fixture: one static world, its live entity list, and two fixed spots, block (10, 70, 20)
 * and centre (5, 60, 5), used by main and the tests.
 */
public class Host {
	static World world = new World();
	/**
	 * The world's own list, not a copy, so every spawn appears here.
	 */
	static List<Entity> entities = world.getEntities();
	static Location block = new Location(world, 10, 70, 20, 0, 0), centre = new Location(world, 5, 60, 5, 0, 0);

	/**
	 * Plays one scene: a permitted player hatches and mounts a dragon, then its type, name,
	 * position, the player's messages and the vehicle's name are printed.
	 */
	public static void main(String[] args) throws Exception {
		enable();
		Player player = player("dragonistan.spawn");
		EnderDragon dragon = ride(player);
		Location at = dragon.getLocation();
		System.out.println(dragon.getType() + " " + dragon.getCustomName() + " at " + at.getX() + ", " + at.getY() + ", " + at.getZ() + "; player told " + player.messages + ", rides " + player.getVehicle().getCustomName());
	}

	/**
	 * Reads plugin.yml from the build output, so the project must be compiled first, then enables
	 * the loaded plugin by hand.
	 */
	static void enable() throws Exception { Bukkit.getPluginManager().loadPlugin(new FileInputStream("target/classes/plugin.yml")).onEnable(); }
	static <T> T last(List<T> list) { return list.get(list.size() - 1); }
	static <T extends Event> T call(T event) { Bukkit.getPluginManager().callEvent(event); return event; }
	static Player player(String... permissions) { Player player = world.spawn(centre, Player.class); player.permissions.addAll(Arrays.asList(permissions)); return player; }
	static void hold(Player player, Material type, String name) { player.getInventory().setItemInMainHand(new ItemStack(type)); player.getInventory().getItemInMainHand().getItemMeta().setDisplayName(name); }
	static PlayerInteractEvent click(Player player, Action action) { return call(new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(), new Block(Material.STONE, block), EquipmentSlot.HAND)); }
	/**
	 * Touches a new EnderDragonPart of the dragon, not the dragon itself.
	 */
	static PlayerInteractEntityEvent touch(Player player, EnderDragon enderdragon) { return call(new PlayerInteractEntityEvent(player, new EnderDragonPart(enderdragon), EquipmentSlot.HAND)); }
	/**
	 * Right-clicks a block at block holding an egg named Smaug; the returned newest entity is a
	 * new dragon only if the hatch succeeded.
	 */
	static EnderDragon hatch(Player player) {
		hold(player, Material.DRAGON_EGG, "Smaug");
		click(player, Action.RIGHT_CLICK_BLOCK);
		return (EnderDragon) last(entities);
	}
	static EnderDragon ride(Player player) { EnderDragon enderdragon = hatch(player); touch(player, enderdragon); return enderdragon; }
}
