// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.*;

public abstract class PacketAdapter {
	public final List<PacketType> types;
	/**
	 * The plugin argument is ignored here, unlike ProtocolLib, which keeps it.
	 */
	public PacketAdapter(org.bukkit.plugin.Plugin plugin, PacketType... types) { this.types = Arrays.asList(types); }
	public void onPacketSending(PacketEvent event) {}
}
