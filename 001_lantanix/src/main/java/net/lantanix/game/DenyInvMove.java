/*
 * Cancels every inventory click for every player, so kit items stay in the slots they were given.
 */
package net.lantanix.game;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class DenyInvMove implements Listener {
	
	@EventHandler
	public void onMove(InventoryClickEvent e) {
		e.setCancelled(true);
	}
}
