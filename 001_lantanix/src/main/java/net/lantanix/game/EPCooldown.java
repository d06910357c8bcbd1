/*
 * Puts a 200-tick cooldown on ender pearls for each player. Clicking with a pearl lists the
 * player. After the delay, a main-thread task unlists them and sets the configured slot to one
 * pearl named from Items.EnderPearl, whatever the slot held. While listed, any interaction holding
 * a pearl is cancelled with the prefixed Game.Cooldown message, which the bow and feather
 * listeners share.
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
import org.bukkit.inventory.meta.ItemMeta;

public class EPCooldown implements Listener {
	
	Main plugin;
	
	public EPCooldown(Main plugin) {
		this.plugin = plugin;
	}
	
	ArrayList<Player> cooldown = new ArrayList<Player>();
	
	@EventHandler
	public void onClick(final PlayerInteractEvent e) {
		
		final Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = e.getItem();
		String cooldownm = Colors.chatColor(plugin.getMessages().getString("Game.Cooldown"));
		
		String Prefix = plugin.getConfig().getString("Prefix");
		
		// Checked first, so a listed player gets no second removal task or extra refill.
		if(item != null && item.getType() == Material.ENDER_PEARL && cooldown.contains(p)) {
			Colors.player(p, Prefix + cooldownm);
			e.setCancelled(true);
			return;
		}
		
		if(item != null && (action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK) || action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && item.getType() == Material.ENDER_PEARL) {
			
			cooldown.add(p);
			
			final ItemStack ep = new ItemStack(Material.ENDER_PEARL);
			// Name and slot are read at click time, so a config change during the cooldown does
			// not alter this refill.
			final String epname = Colors.chatColor(plugin.getConfig().getString("Items.EnderPearl.Name"));
			final int epslot = plugin.getConfig().getInt("Items.EnderPearl.Slot");

			// 200 ticks is 10 seconds at 20 ticks per second.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            @Override
	            public void run() {
	            	cooldown.remove(p);
	            	e.setCancelled(false);
	            	
	            	ItemMeta epm = ep.getItemMeta();
	    			epm.setDisplayName(epname);
	    			ep.setItemMeta(epm);
	    			
	    			p.getInventory().setItem(epslot, ep);
	            }
	        },200L);
		}
	}
}
