// Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta: a display name and enchantments.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * The live map, so changes to it stick; Bukkit gives a copy that cannot be changed.
	 */
	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	/**
	 * Levels are not limited here, whatever ignoreLevelRestriction says.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.enchants.putAll(enchants);
		return copy;
	}
}
