// Stand-in for Bukkit: slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	public PlayerInventory() { super(36); }
	public ItemStack getItemInMainHand() { return contents[0] == null ? new ItemStack(Material.AIR) : contents[0]; }
	public void setItemInMainHand(ItemStack item) { contents[0] = item; }
}
