/*
 * Cancels every block break while Settings.AntiBreak.enabled in config.yml is true. The key is
 * read on each break.
 */
package net.lantanix.game;

import net.lantanix.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class AntiBreak implements Listener {
	
	Main plugin;
	
	public AntiBreak(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		// A missing key reads as false, which leaves breaking allowed.
		Boolean enabled = plugin.getConfig().getBoolean("Settings.AntiBreak.enabled");
		
		if(enabled) {
			e.setCancelled(true);
		}
	}
}
