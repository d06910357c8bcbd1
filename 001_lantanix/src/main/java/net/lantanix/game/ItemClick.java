/*
 * Makes the feather a speed boost. A click with it grants Speed III for 100 ticks and lists the
 * player for 160 ticks, after which a main-thread task removes them. While listed, any interaction
 * holding a feather is cancelled and answered with the prefixed Game.Cooldown message.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ItemClick implements Listener {
	
	Main plugin;
	
	public ItemClick(Main plugin) {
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
		
		// Tested before the grant, so a listed player gets no new effect and no extra removal
		// task.
		if(item != null && item.getType() == Material.FEATHER && cooldown.contains(p)) {
			Colors.player(p, Prefix + cooldownm);
			e.setCancelled(true);
			return;
		}
		
		if(item != null && (action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK) || action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && item.getType() == Material.FEATHER) {
			// Amplifier 2 is level III. 100 ticks is 5 seconds, so with the 160-tick cooldown the
			// player waits 3 seconds after the boost ends before the next one.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2));
			cooldown.add(p);
			
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            @Override
	            public void run() {
	            	cooldown.remove(p);
	            	e.setCancelled(false);
	            }
	        },160L);
		}
	}
}
