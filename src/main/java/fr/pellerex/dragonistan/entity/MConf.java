/*
 * Singleton of public, mutable settings: block types harmful to dragons with the damage each
 * deals, and block types spared when a charging dragon breaks blocks.
 */
package fr.pellerex.dragonistan.entity;

import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

import org.bukkit.Material;

public class MConf {
	
	private static MConf i = new MConf();
	public static MConf get() { return i; }
	
	public List<Material> dangerousElements = MUtil.list(Material.WATER, Material.STATIONARY_WATER);
	public double dangerousElementsDamage = 2.0;
	public List<Material> hardMaterials = MUtil.list(Material.OBSIDIAN, Material.BEDROCK);
}
