// Stand-in for Bukkit's org.bukkit.Material: the materials the plug-in and its config.yml name.
package org.bukkit;

public enum Material {
	AIR, ARROW, BOW, ENDER_PEARL, FEATHER, GOLD_BLOCK, PAPER, STAINED_CLAY, STICK;

	/**
	 * The material of exactly that name, or null for an unknown name.
	 */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
