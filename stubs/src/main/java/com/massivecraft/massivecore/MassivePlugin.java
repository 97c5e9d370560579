// Stand-in for MassiveCore.
package com.massivecraft.massivecore;

public abstract class MassivePlugin implements org.bukkit.plugin.Plugin {
	public void onEnable() { onEnableInner(); }
	public abstract void onEnableInner();
	public void activate(Engine... engines) { for (Engine engine : engines) engine.setActive(this); }
}
