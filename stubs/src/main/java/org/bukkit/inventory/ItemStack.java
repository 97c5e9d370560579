// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final short durability;
	private final ItemMeta meta = new ItemMeta();
	private int amount;
	public ItemStack(Material type) { this(type, 1, (short) 0); }
	public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; durability = damage; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	/**
	 * Returns the same meta every call; Bukkit returns a copy needing setItemMeta.
	 */
	public ItemMeta getItemMeta() { return meta; }
}
