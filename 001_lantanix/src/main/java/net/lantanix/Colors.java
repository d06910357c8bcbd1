/*
 * Turns &-prefixed color codes into chat formatting and sends the translated text to a player.
 */
package net.lantanix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Colors {

	public static String chatColor(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	public static void player(Player player, String message) {
		player.sendMessage(chatColor(message));
	}
}
