// Stand-in for Bukkit's org.bukkit.command.ConsoleCommandSender: prints "[console] text".
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[console] " + message);
	}
}
