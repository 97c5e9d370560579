// Stand-in for ProtocolLib: sends a packet through its type's listeners.
package com.comphenix.protocol;

import com.comphenix.protocol.events.*;
import java.lang.reflect.InvocationTargetException;
import java.util.*;
import org.bukkit.entity.Player;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new ArrayList<>();
	public List<PacketAdapter> getPacketListeners() { return listeners; }
	public void addPacketListener(PacketAdapter listener) { listeners.add(listener); }
	/**
	 * Never sends to a client, unlike ProtocolLib; uncancelled packets are appended to
	 * receiver.packets.
	 */
	public void sendServerPacket(Player receiver, PacketContainer packet) throws InvocationTargetException {
		PacketEvent event = new PacketEvent(packet);
		for (PacketAdapter l : listeners) if (l.types.contains(packet.getType())) l.onPacketSending(event);
		if (!event.isCancelled()) receiver.packets.add(packet);
	}
}
