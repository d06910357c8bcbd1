// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory: 36 slots, 0 to 8 the hotbar.
package org.bukkit.inventory;

public class PlayerInventory {

	/**
	 * Main slots only; Bukkit's player inventory also keeps armour and the off-hand.
	 */
	private final ItemStack[] slots = new ItemStack[36];

	public void clear() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = null;
		}
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}
}
