/*
 * Limits bow use to once per 100 ticks per player. A click with a bow lists the player, and a task
 * on the main thread unlists them after the delay. While listed, any interaction holding a bow is
 * cancelled and answered with the prefixed Game.Cooldown message.
 */
package net.lantanix.game;

import java.util.ArrayList;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BowCooldown implements Listener {
	
	Main plugin;
	
	public BowCooldown(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * One list per listener instance; Main registers a single instance, so this is the server-wide
	 * cooldown set.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	
	@EventHandler
	public void onClick(final PlayerInteractEvent e) {
		
		final Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = e.getItem();
		String cooldownm = Colors.chatColor(plugin.getMessages().getString("Game.Cooldown"));
		
		String Prefix = plugin.getConfig().getString("Prefix");
		
		// Checked first, so a listed player is not added again or given a second removal task.
		if(item != null && item.getType() == Material.BOW && cooldown.contains(p)) {
			Colors.player(p, Prefix + cooldownm);
			e.setCancelled(true);
			return;
		}
		
		if(item != null && (action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK) || action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && item.getType() == Material.BOW) {
			cooldown.add(p);

			// 100 ticks is 5 seconds at the normal 20 ticks per second.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            @Override
	            public void run() {
	            	cooldown.remove(p);
	            	e.setCancelled(false);
	            }
	        },100L);
		}
	}
}
