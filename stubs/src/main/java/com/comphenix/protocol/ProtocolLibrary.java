// Stand-in for ProtocolLib.
package com.comphenix.protocol;

public class ProtocolLibrary {
	private static final ProtocolManager manager = new ProtocolManager();
	public static ProtocolManager getProtocolManager() { return manager; }
}
