// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import org.bukkit.Sound;

public class PacketContainer {
	private final PacketType type;
	/**
	 * Not bound to any packet object, unlike ProtocolLib, which reflects packet fields.
	 */
	private final StructureModifier<Integer> integers = new StructureModifier<>();
	private final StructureModifier<Byte> bytes = new StructureModifier<>();
	private final StructureModifier<Sound> sounds = new StructureModifier<>();
	public PacketContainer(PacketType type) { this.type = type; }
	public PacketType getType() { return type; }
	public StructureModifier<Integer> getIntegers() { return integers; }
	public StructureModifier<Byte> getBytes() { return bytes; }
	public StructureModifier<Sound> getSoundEffects() { return sounds; }
}
