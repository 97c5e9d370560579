// Stand-in for Bukkit: getContents() copies the array, not its stacks.
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.Material;

public class Inventory {
	protected ItemStack[] contents;
	public Inventory(int size) { contents = new ItemStack[size]; }
	public ItemStack[] getContents() { return contents.clone(); }
	/**
	 * Longer arrays are cut off here; Bukkit throws IllegalArgumentException instead.
	 */
	public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, contents.length); }
	public boolean contains(Material type) { return Arrays.stream(contents).anyMatch(i -> i != null && i.getType() == type); }
}
