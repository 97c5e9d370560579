/*
 * Tests that enable the plugin once through Host, then drive it with hand-built events, clicks and
 * packets, checking the stub world, players and scheduler. The world, its entity list, DragonColl
 * and the MPlayer cache are static and shared across tests, so results are read as the newest
 * entries with last(), and several expected values are compared as one list.
 */
package fr.pellerex.dragonistan;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.bukkit.entity.EnderDragon.Phase.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.PacketContainer;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.mson.Mson;
import fr.pellerex.dragonistan.engine.*;
import fr.pellerex.dragonistan.entity.*;
import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.*;
import org.junit.*;

public class DragonistanTest extends Host {
	@BeforeClass public static void start() throws Exception { enable(); }

	static Material hand(Player player) { return player.getInventory().getItemInMainHand().getType(); }
	static Dragon dragon(EnderDragon enderdragon) { return DragonColl.get().getDragon(enderdragon); }
	static Player owner() { return player("dragonistan.spawn"); }
	/**
	 * Fires an explosion by the entity at centre with one block per type, each placed at block,
	 * and returns the event for its block list and cancel flag.
	 */
	static EntityExplodeEvent explode(Entity entity, Material... types) {
		List<Block> blocks = new ArrayList<>();
		for (Material type : types) blocks.add(new Block(type, block));
		return call(new EntityExplodeEvent(entity, centre, blocks));
	}

	@Test public void startActivatesEveryEngineAndOneSoundListener() {
		for (Engine engine : asList(EngineDragonAI.get(), EngineEgg.get(), EngineMount.get(), EngineName.get(), EngineTarget.get(), EngineInventory.get())) assertTrue(engine.isActive());
		assertEquals(1, ProtocolLibrary.getProtocolManager().getPacketListeners().size());
	}

	/**
	 * The stranger lacks dragonistan.spawn, so nothing spawns and last(entities) is still the
	 * owner's dragon; z 20.0 is the clicked block's z, and the egg is used up, leaving AIR.
	 */
	@Test public void eggHatchesNamedDragonAtClickedBlockWithPermission() {
		Player player = owner(), stranger = player();
		EnderDragon enderdragon = hatch(player);
		hatch(stranger);
		assertEquals(asList(true, "Smaug", 20.0, AIR, enderdragon, "You don't have permission to spawn a dragon."), asList(dragon(enderdragon).isOwner(MPlayer.get(player)), enderdragon.getCustomName(), enderdragon.getLocation().getZ(), hand(player), last(entities), last(stranger.messages)));
	}

	@Test public void ownerMountsDragonAndDropOpensItsInventory() {
		Player player = owner();
		EnderDragon enderdragon = hatch(player);
		assertTrue(touch(player, enderdragon).isCancelled() && call(new PlayerDropItemEvent(player)).isCancelled());
		// A fresh player rides nothing, so this drop is left uncancelled.
		assertFalse(call(new PlayerDropItemEvent(player())).isCancelled());
		assertEquals(asList(enderdragon, ChatColor.DARK_AQUA + "Drop an item to open the dragon inventory. Click to charge.", dragon(enderdragon).getInventory()), asList(player.getVehicle(), last(player.messages), player.getOpenInventory()));
	}

	@Test public void ownerRenamesDragonWithNameTag() {
		Player player = owner();
		EnderDragon enderdragon = hatch(player);
		hold(player, NAME_TAG, "Drogon");
		// With two tags the first touch renames and leaves NAME_TAG in hand; the second uses the
		// last one, leaving AIR.
		player.getInventory().getItemInMainHand().setAmount(2);
		touch(player, enderdragon);
		Material left = hand(player);
		touch(player, enderdragon);
		assertEquals(asList("Drogon", NAME_TAG, AIR, "Name changed!"), asList(enderdragon.getCustomName(), left, hand(player), player.messages.get(0)));
	}

	@Test public void strangersUntamedDragonsAndBlankTagsAreRefused() {
		Player owner = owner(), stranger = player();
		EnderDragon enderdragon = hatch(owner);
		assertTrue(touch(stranger, enderdragon).isCancelled());
		// Spawned straight into the world, this dragon is never added to DragonColl, so it counts
		// as untamed.
		touch(stranger, world.spawn(block, EnderDragon.class));
		hold(stranger, NAME_TAG, "Thief");
		touch(stranger, enderdragon);
		// A tag with a null name is refused, so the owner keeps it and the name stays Smaug.
		hold(owner, NAME_TAG, null);
		touch(owner, enderdragon);
		assertEquals(asList("This dragon is not yours!", "This is not a tamed dragon.", "This dragon is not yours!"), stranger.messages.subList(0, 3));
		assertEquals(asList("This name tag is not defined!", null, "Smaug", NAME_TAG, NAME_TAG), asList(owner.messages.get(0), stranger.getVehicle(), enderdragon.getCustomName(), hand(stranger), hand(owner)));
	}

	@Test public void leftClickChargesForEightHundredMillis() {
		Player player = owner();
		EnderDragon enderdragon = ride(player);
		assertFalse(click(player, RIGHT_CLICK_AIR).isCancelled());
		assertTrue(click(player, LEFT_CLICK_AIR).isCancelled());
		// Tick 15 of the 16 that allowMovement derives from 800 ms, so the charge is still on.
		Bukkit.getScheduler().advance(15);
		assertEquals(asList(CHARGE_PLAYER, 3.0, -180f), asList(enderdragon.getPhase(), enderdragon.getVelocity().getZ(), enderdragon.getLocation().getYaw()));
		// The 16th tick runs the task that restores HOVER.
		Bukkit.getScheduler().advance(1);
		assertEquals(HOVER, enderdragon.getPhase());
	}

	@Test public void rodsFireFromDragonAmmunitionOneChargeAShot() {
		Player player = owner();
		Inventory inventory = dragon(ride(player)).getInventory();
		inventory.setContents(new ItemStack[] { new ItemStack(FIREBALL), new ItemStack(FIREBALL) });
		hold(player, END_ROD, null);
		click(player, RIGHT_CLICK_AIR);
		assertSame(DragonFireball.class, last(entities).getClass());
		hold(player, BLAZE_ROD, null);
		click(player, RIGHT_CLICK_AIR);
		Entity fireball = last(entities);
		// Each shot, with either rod, is expected to use one FIREBALL; with both spent, this third
		// click spawns nothing and last(entities) is still the blaze-rod fireball.
		click(player, RIGHT_CLICK_AIR);
		assertEquals(asList(Fireball.class, 66.0, 12.0, false, fireball), asList(fireball.getClass(), fireball.getLocation().getY(), fireball.getLocation().getZ(), inventory.contains(FIREBALL), last(entities)));
	}

	@Test public void removeTakesAmountAcrossStacksAndContainsGivesShortfall() {
		Inventory inventory = Bukkit.createInventory(null, 9);
		inventory.setContents(new ItemStack[] { new ItemStack(FIREBALL, 2, (short) 0), new ItemStack(FIREBALL, 2, (short) 1), new ItemStack(FIREBALL, 1, (short) 1) });
		EngineDragonAI.remove(inventory, FIREBALL, 1, (short) 1);
		// Left are 2 of data 0 and 2 of data 1; the values fit held minus requested with -1 as any
		// data: 4 - 7 = -3, and 2 of data 0 - 0 = 2.
		assertEquals(asList(-3, 2), asList(EngineDragonAI.contains(inventory, FIREBALL, 7, (short) -1), EngineDragonAI.contains(inventory, FIREBALL, 0, (short) 0)));
		EngineDragonAI.remove(inventory, FIREBALL, 4, (short) -1);
		assertFalse(inventory.contains(FIREBALL));
	}

	@Test public void waterHurtsDragonOncePerSecondAndThrowsItUp() {
		Player owner = owner();
		EnderDragon enderdragon = hatch(owner);
		enderdragon.setPhase(CHARGE_PLAYER);
		// Only STONE stays in the list: each of the three WATER blocks is removed and deals
		// MConf's 2.0, taking health from 200 to 194.
		int left = explode(enderdragon, WATER, STONE, WATER, WATER).blockList().size();
		// A part of the same dragon inside the same second deals nothing more, so health is still
		// 194 at the assert.
		explode(new EnderDragonPart(enderdragon), WATER);
		PacketContainer status = (PacketContainer) last(owner.packets);
		assertEquals(asList(1, 194.0, 3.0, enderdragon.getEntityId(), (byte) 2), asList(left, enderdragon.getHealth(), enderdragon.getVelocity().getY(), status.getIntegers().getValues().get(0), status.getBytes().getValues().get(0)));
		dragon(enderdragon).lastDamageMillis = 0;
		enderdragon.setHealth(4);
		// Three waters would deal 6 against 4 health; the stub rejects negative health, so the
		// expected 0 means damage stops at what is left.
		explode(new EnderDragonPart(enderdragon), WATER, WATER, WATER);
		assertEquals(0, enderdragon.getHealth(), 0);
	}

	@Test public void hoveringDragonBreaksNothingAndBrokenBlocksDropAtCentre() {
		EnderDragon enderdragon = hatch(owner());
		world.drops.clear();
		assertTrue(explode(enderdragon, WATER, STONE).isCancelled());
		explode(enderdragon);
		List<Object> seen = new ArrayList<>(asList(enderdragon.getHealth(), dragon(enderdragon).isFlying()));
		enderdragon.setPhase(CHARGE_PLAYER);
		// OBSIDIAN and BEDROCK, MConf's hard materials, drop nothing; STONE and DIRT drop at the
		// explosion centre (5, 60) rather than at block.
		explode(enderdragon, OBSIDIAN, STONE, BEDROCK, DIRT);
		world.drops.forEach((item, at) -> seen.addAll(asList(item.getType(), at.getX(), at.getY())));
		assertEquals(asList(200.0, true, STONE, 5.0, 60.0, DIRT, 5.0, 60.0), seen);
	}

	@Test public void dragonAmbientAndFlapSoundsAreCancelled() throws Exception {
		Player player = player();
		for (Sound sound : Sound.values()) {
			PacketContainer packet = new PacketContainer(PacketType.Play.Server.NAMED_SOUND_EFFECT);
			packet.getSoundEffects().write(0, sound);
			ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
		}
		// Of the three sounds only GROWL reaches the player; the plugin's listener cancels the
		// ambient and flap packets.
		assertEquals(asList(1, Sound.ENTITY_ENDERDRAGON_GROWL), asList(player.packets.size(), ((PacketContainer) player.packets.get(0)).getSoundEffects().getValues().get(0)));
	}

	@Test public void tamedDragonTargetIsLogged() {
		Player player = player();
		List<EnderDragon> dragons = asList(hatch(owner()), world.spawn(block, EnderDragon.class));
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log));
		dragons.forEach(enderdragon -> call(new EntityTargetEvent(enderdragon, player, EntityTargetEvent.TargetReason.CLOSEST_PLAYER)));
		call(new EntityTargetEvent(dragons.get(0), null, EntityTargetEvent.TargetReason.FORGOT_TARGET));
		System.setOut(out);
		// Two lines: the untamed dragon's event prints nothing, and a null target prints as NONE.
		assertEquals(String.format("PLAYER CLOSEST_PLAYER%nNONE FORGOT_TARGET%n"), log.toString());
	}

	@Test public void exceptionCarriesTextOrMsonToPlayer() {
		// Mson text is flattened to plain text, and an empty string adds no message.
		assertEquals(asList(asList("No!"), asList("Fly high"), asList()), asList(new DragonistanException("No!").getMessages(), new DragonistanException(Mson.mson("Fly ", "high")).getMessages(), new DragonistanException("").getMessages()));
	}
}
