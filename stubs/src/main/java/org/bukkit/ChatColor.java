// Stand-in for Bukkit's org.bukkit.ChatColor: only the '&'-style code translation.
package org.bukkit;

public final class ChatColor {

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private ChatColor() {
	}

	/**
	 * altChar followed by a colour or format code becomes the section sign and that code in lower
	 * case; any other altChar stays.
	 */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] b = text.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altChar && CODES.indexOf(b[i + 1]) >= 0) {
				b[i] = '\u00A7';
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
}
