package fr.pellerex.dragonistan.entity;

import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

import org.bukkit.Material;

public class MConf {
	
	private static MConf i = new MConf();
	public static MConf get() { return i; }
	
	// Blocks that hurt a dragon caught in them, and what each one costs it.
	public List<Material> dangerousElements = MUtil.list(Material.WATER, Material.STATIONARY_WATER);
	public double dangerousElementsDamage = 2.0;
	// Blocks that a dragon never breaks.
	public List<Material> hardMaterials = MUtil.list(Material.OBSIDIAN, Material.BEDROCK);
}
