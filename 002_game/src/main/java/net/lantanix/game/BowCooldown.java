/*
 * Runs on every player interaction with a bow in hand. While the player is on the cooldown list,
 * the interaction is cancelled and the configured prefix plus cooldown message is sent. Otherwise
 * a click adds the player and starts a delayed task that removes them 100 ticks later. The list is
 * shared by the handler and that task, and both run on the server thread.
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

	/**
	 * Limits bow use per player. Holders of lantanix.bypasscooldown skip both the check and the
	 * cooldown.
	 */
	public class BowCooldown implements Listener {
		
		Main pl;
		public BowCooldown(Main pl) {
			this.pl = pl;
		}
		
	  /**
	   * A player is added only when not already listed, because the blocked branch returns first.
	   */
	  ArrayList<Player> cooldown = new ArrayList<Player>();
	  
	  @EventHandler
	  public void onClick(PlayerInteractEvent e) {
	    final Player p = e.getPlayer();
	    Action action = e.getAction();
	    ItemStack item = e.getItem();
	    String cooldownm = Colors.chatColor(pl.getMessages().getString("Game.Cooldown"));
	    String Prefix = pl.getConfig().getString("Prefix");
	    if (!p.hasPermission("lantanix.bypasscooldown")) {
	    // Tested before the action, so every kind of bow interaction is blocked while the player
	    // is cooling down.
	    if (item != null && 
	      item.getType() == Material.BOW && cooldown.contains(p)) {
	        Colors.player(p, Prefix + cooldownm);
	        e.setCancelled(true);
	        return;
	      } 
	    if (item != null && (
	      action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK) 
	      || action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && 
	      item.getType() == Material.BOW) {
	      cooldown.add(p);
	      // 100 ticks is 5 seconds at the standard 20 ticks per second.
	      Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
	        public void run() {
	          cooldown.remove(p);
	          e.setCancelled(false);
	        }
	      },  100L);
	      } 
	    }
	  }
	}
