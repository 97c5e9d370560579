// Stand-in for Bukkit's Item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;
	public Item(ItemStack stack) { this.stack = stack; }
	public ItemStack getItemStack() { return stack; }
}
