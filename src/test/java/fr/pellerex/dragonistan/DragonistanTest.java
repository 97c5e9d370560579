package fr.pellerex.dragonistan;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.bukkit.entity.EnderDragon.Phase.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.PacketContainer;
import fr.pellerex.dragonistan.engine.*;
import fr.pellerex.dragonistan.entity.*;
import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

/** The jobs, played through the stand-in host as a server plays them. */
public class DragonistanTest {
	static World world = new World();
	static List<Entity> entities = world.getEntities();
	static Location centre = new Location(world, 5, 60, 5);

	@BeforeClass public static void start() throws Exception { Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(DragonistanTest.class.getResourceAsStream("/plugin.yml"))); }

	static <T extends Event> T call(T event) { Bukkit.getPluginManager().callEvent(event); return event; }
	static <T> T last(List<T> list) { return list.get(list.size() - 1); }
	static String at(Entity entity) { Location l = entity.getLocation(); return l.getX() + "," + l.getY() + "," + l.getZ(); }
	static Material hand(Player player) { return player.getInventory().getItemInMainHand().getType(); }
	static Dragon dragon(EnderDragon enderdragon) { return DragonColl.get().getDragon(enderdragon); }
	static Player player() { return world.spawn(centre, Player.class); }
	static Player owner() { Player player = player(); player.permissions.add("dragonistan.spawn"); return player; }
	static void hold(Player player, Material type, String name) { ItemStack item = new ItemStack(type); item.getItemMeta().setDisplayName(name); player.getInventory().setItemInMainHand(item); }
	static PlayerInteractEvent click(Player player, Action action) { return call(new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(), new Block(STONE, new Location(world, 10, 70, 20)), EquipmentSlot.HAND)); }
	static EnderDragon hatch(Player player) { hold(player, DRAGON_EGG, "Smaug"); click(player, RIGHT_CLICK_BLOCK); return (EnderDragon) last(entities); }
	static PlayerInteractEntityEvent touch(Player player, EnderDragon enderdragon) { return call(new PlayerInteractEntityEvent(player, new EnderDragonPart(enderdragon), EquipmentSlot.HAND)); }
	static Inventory ride(Player player, ItemStack... ammunition) { EnderDragon enderdragon = hatch(player); touch(player, enderdragon); dragon(enderdragon).getInventory().setContents(ammunition); return dragon(enderdragon).getInventory(); }
	static EnderDragon moving() { EnderDragon enderdragon = hatch(owner()); enderdragon.setPhase(CHARGE_PLAYER); return enderdragon; }
	static EntityExplodeEvent explode(Entity entity, Material... types) {
		List<Block> blocks = new ArrayList<>();
		for (Material type : types) blocks.add(new Block(type, new Location(world, 1, 2, 3)));
		return call(new EntityExplodeEvent(entity, centre, blocks));
	}

	@Test public void startActivatesEveryEngineAndOneSoundListener() {
		for (com.massivecraft.massivecore.Engine engine : asList(EngineDragonAI.get(), EngineEgg.get(), EngineMount.get(), EngineName.get(), EngineTarget.get(), EngineInventory.get())) assertTrue(engine.isActive());
		assertEquals(1, ProtocolLibrary.getProtocolManager().getPacketListeners().size());
	}

	@Test public void eggHatchesNamedDragonOfOwnerAtClickedBlockWithPermission() {
		Player player = owner(), stranger = player();
		hold(player, DRAGON_EGG, "Smaug");
		assertTrue(click(player, RIGHT_CLICK_BLOCK).isCancelled());
		EnderDragon enderdragon = (EnderDragon) last(entities);
		assertTrue(dragon(enderdragon).isOwner(MPlayer.get(player)));
		assertEquals(asList("Smaug", "10.0,70.0,20.0", AIR), asList(enderdragon.getCustomName(), at(enderdragon), hand(player)));
		hatch(stranger);
		player.setSneaking(true);
		hatch(player);
		assertEquals(asList(enderdragon, "You don't have permission to spawn a dragon."), asList(last(entities), last(stranger.messages)));
	}

	@Test public void ownerMountsDragon() {
		Player player = owner();
		EnderDragon enderdragon = hatch(player);
		assertTrue(touch(player, enderdragon).isCancelled());
		assertEquals(asList(enderdragon, ChatColor.DARK_AQUA + "Drop an item to open the dragon inventory. Click to charge."), asList(player.getVehicle(), last(player.messages)));
	}

	@Test public void ownerRenamesDragonWithNameTag() {
		Player player = owner();
		EnderDragon enderdragon = hatch(player);
		hold(player, NAME_TAG, "Drogon");
		touch(player, enderdragon);
		assertEquals(asList("Drogon", AIR, "Name changed!"), asList(enderdragon.getCustomName(), hand(player), player.messages.get(0)));
	}

	@Test public void strangersUntamedDragonsAndBlankTagsAreRefused() {
		Player owner = owner(), stranger = player();
		EnderDragon enderdragon = hatch(owner);
		hold(stranger, NAME_TAG, "Thief");
		assertTrue(touch(stranger, enderdragon).isCancelled());
		touch(stranger, world.spawn(centre, EnderDragon.class));
		hold(owner, NAME_TAG, null);
		touch(owner, enderdragon);
		assertEquals(new HashSet<>(asList("This dragon is not yours!", "This is not a tamed dragon.")), new HashSet<>(stranger.messages));
		assertEquals(asList("This name tag is not defined!", null, "Smaug", NAME_TAG, NAME_TAG), asList(owner.messages.get(0), stranger.getVehicle(), enderdragon.getCustomName(), hand(stranger), hand(owner)));
	}

	@Test public void droppingWhileRidingOpensDragonInventory() {
		Player player = owner();
		Inventory inventory = ride(player);
		assertTrue(call(new PlayerDropItemEvent(player)).isCancelled());
		assertSame(inventory, player.getOpenInventory());
		assertFalse(call(new PlayerDropItemEvent(player())).isCancelled());
	}

	@Test public void leftClickChargesForEightHundredMillis() {
		Player player = owner();
		ride(player);
		EnderDragon enderdragon = (EnderDragon) player.getVehicle();
		assertFalse(click(player, RIGHT_CLICK_AIR).isCancelled());
		assertTrue(click(player, LEFT_CLICK_AIR).isCancelled());
		assertEquals(asList(CHARGE_PLAYER, 3.0, -180f), asList(enderdragon.getPhase(), enderdragon.getVelocity().getZ(), enderdragon.getLocation().getYaw()));
		Bukkit.getScheduler().advance(15);
		assertEquals(CHARGE_PLAYER, enderdragon.getPhase());
		Bukkit.getScheduler().advance(1);
		assertEquals(HOVER, enderdragon.getPhase());
	}

	@Test public void blazeRodFiresFireballWhileAmmunitionLasts() {
		Player player = owner();
		Inventory inventory = ride(player, new ItemStack(FIREBALL));
		hold(player, BLAZE_ROD, null);
		click(player, RIGHT_CLICK_AIR);
		Entity fireball = last(entities);
		click(player, RIGHT_CLICK_AIR);
		assertEquals(asList(Fireball.class, "10.0,66.0,12.0", false, fireball), asList(fireball.getClass(), at(fireball), inventory.contains(FIREBALL), last(entities)));
	}

	@Test public void endRodFiresDragonFireballForOneOfTwoStacks() {
		Player player = owner();
		Inventory inventory = ride(player, new ItemStack(FIREBALL, 2, (short) 0), new ItemStack(FIREBALL, 3, (short) 0));
		hold(player, END_ROD, null);
		click(player, RIGHT_CLICK_AIR);
		assertEquals(asList(DragonFireball.class, 4), asList(last(entities).getClass(), EngineDragonAI.contains(inventory, FIREBALL, 0, (short) -1)));
	}

	@Test public void removeTakesAmountAcrossStacksAndContainsGivesShortfall() {
		Inventory inventory = Bukkit.createInventory(null, 9);
		inventory.setContents(new ItemStack[] { new ItemStack(FIREBALL, 2, (short) 0), new ItemStack(FIREBALL, 2, (short) 1), new ItemStack(FIREBALL, 1, (short) 1) });
		assertEquals(-3, EngineDragonAI.contains(inventory, FIREBALL, 8, (short) -1));
		EngineDragonAI.remove(inventory, FIREBALL, 1, (short) 1);
		assertEquals(2, EngineDragonAI.contains(inventory, FIREBALL, 0, (short) 0));
		EngineDragonAI.remove(inventory, FIREBALL, 1, (short) -1);
		assertEquals(3, EngineDragonAI.contains(inventory, FIREBALL, 0, (short) -1));
		EngineDragonAI.remove(inventory, FIREBALL, 3, (short) -1);
		assertFalse(inventory.contains(FIREBALL));
	}

	@Test public void waterHurtsDragonOncePerSecondAndThrowsItUp() {
		EnderDragon enderdragon = moving();
		Player owner = dragon(enderdragon).getOwner().getPlayer();
		assertEquals(1, explode(enderdragon, WATER, STONE, WATER, WATER).blockList().size());
		PacketContainer status = (PacketContainer) last(owner.packets);
		assertEquals(asList(194.0, 3.0, enderdragon.getEntityId(), (byte) 2), asList(enderdragon.getHealth(), enderdragon.getVelocity().getY(), status.getIntegers().getValues().get(0), status.getBytes().getValues().get(0)));
		explode(new EnderDragonPart(enderdragon), WATER);
		assertEquals(194, enderdragon.getHealth(), 0);
		dragon(enderdragon).lastDamageMillis = 0;
		enderdragon.setHealth(4);
		explode(new EnderDragonPart(enderdragon), WATER, WATER, WATER);
		assertEquals(0, enderdragon.getHealth(), 0);
	}

	@Test public void hoveringDragonBreaksNothingAndHardBlocksStand() {
		EnderDragon enderdragon = hatch(owner());
		assertTrue(explode(enderdragon, WATER, STONE).isCancelled());
		assertEquals(asList(200.0, enderdragon, false), asList(enderdragon.getHealth(), last(entities), dragon(enderdragon).isFlying()));
		explode(enderdragon);
		assertTrue(dragon(enderdragon).isFlying());
		enderdragon.setPhase(CHARGE_PLAYER);
		assertEquals(1, explode(enderdragon, OBSIDIAN, STONE, BEDROCK).blockList().size());
	}

	@Test public void brokenBlocksDropAtExplosionCentre() {
		explode(moving(), STONE, DIRT);
		Item stone = (Item) entities.get(entities.size() - 2), dirt = (Item) last(entities);
		assertEquals(asList(STONE, DIRT, "5.0,60.0,5.0", "5.0,60.0,5.0"), asList(stone.getItemStack().getType(), dirt.getItemStack().getType(), at(stone), at(dirt)));
	}

	@Test public void dragonAmbientAndFlapSoundsAreCancelled() throws Exception {
		Player player = player();
		for (Sound sound : Sound.values()) {
			PacketContainer packet = new PacketContainer(PacketType.Play.Server.NAMED_SOUND_EFFECT);
			packet.getSoundEffects().write(0, sound);
			ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
		}
		assertEquals(1, player.packets.size());
		assertEquals(Sound.ENTITY_ENDERDRAGON_GROWL, ((PacketContainer) player.packets.get(0)).getSoundEffects().getValues().get(0));
	}

	@Test public void tamedDragonTargetIsLogged() {
		Player player = player();
		EnderDragon tamed = moving(), wild = world.spawn(centre, EnderDragon.class);
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log));
		call(new EntityTargetEvent(tamed, player, EntityTargetEvent.TargetReason.CLOSEST_PLAYER));
		call(new EntityTargetEvent(wild, player, EntityTargetEvent.TargetReason.CLOSEST_PLAYER));
		System.setOut(out);
		assertEquals("PLAYER CLOSEST_PLAYER" + System.lineSeparator(), log.toString());
	}

	@Test public void exceptionCarriesTextOrMsonToPlayer() {
		assertEquals(asList("No!"), new DragonistanException("No!").getMessages());
		assertEquals(asList("Fly high"), new DragonistanException(com.massivecraft.massivecore.mson.Mson.mson("Fly ", "high")).getMessages());
		assertTrue(new DragonistanException("").getMessages().isEmpty());
	}
}
