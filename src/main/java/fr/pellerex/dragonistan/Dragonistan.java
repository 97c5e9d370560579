/*
 * Plugin entry point that, on enable, activates the six engines so each starts receiving server
 * events.
 */
package fr.pellerex.dragonistan;

import com.massivecraft.massivecore.MassivePlugin;

import fr.pellerex.dragonistan.engine.*;

public class Dragonistan extends MassivePlugin {
	
	private static Dragonistan i;
	public static Dragonistan get() { return i; }
	/**
	 * get() returns null until the server constructs this plugin.
	 */
	public Dragonistan() { Dragonistan.i = this; }
	
	@Override
	public void onEnableInner() {
		this.activate(EngineDragonAI.get(), EngineEgg.get(), EngineMount.get(), EngineName.get(), EngineTarget.get(), EngineInventory.get());
	}
}
