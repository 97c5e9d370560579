// Stand-in for ProtocolLib.
package com.comphenix.protocol;

public class PacketType {
	public static class Play { public static class Server { public static final PacketType NAMED_SOUND_EFFECT = new PacketType(), ENTITY_STATUS = new PacketType(); } }
}
