// Stand-in for MassiveCore.
package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Engine {
	private boolean active;
	public boolean isActive() { return active; }
	public void setActive(Plugin plugin) { Bukkit.getPluginManager().registerEvents(this, plugin); active = true; }
}
