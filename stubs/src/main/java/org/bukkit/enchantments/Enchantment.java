// Stand-in for Bukkit's org.bukkit.enchantments.Enchantment: the enchantments the plug-in gives.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_INFINITE, DAMAGE_ALL, KNOCKBACK
}
