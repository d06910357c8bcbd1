// Stand-in for Bukkit's org.bukkit.potion.PotionEffectType: the effect the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED
}
