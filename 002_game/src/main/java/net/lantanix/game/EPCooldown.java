/*
 * Gives ender pearls a per-player cooldown of 200 ticks. While a player is listed, pearl
 * interactions are cancelled with the configured cooldown message. When the cooldown ends, a
 * delayed task removes the player and puts a new pearl, named from Items.EnderPearl.Name, into the
 * slot set by Items.EnderPearl.Slot. Players with the bypass permission skip the check, the
 * cooldown and the refill.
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
		Main pl;
		public EPCooldown(Main pl) {
			this.pl = pl;
		}
		
		/**
		 * Players currently cooling down, shared with the delayed task that removes them.
		 */
		ArrayList<Player> cooldown = new ArrayList<Player>();
		  
		  @SuppressWarnings("deprecation")
		@EventHandler
		  public void onClick(PlayerInteractEvent e) {
		    final Player p = e.getPlayer();
		    Action action = e.getAction();
		    ItemStack item = e.getItem();
		    String cooldownm = Colors.chatColor(pl.getMessages().getString("Game.Cooldown"));
		    String Prefix = pl.getConfig().getString("Prefix");
		    if (!p.hasPermission("lantanix.bypasscooldown")) {
		    // Applies to any action while a pearl is held, not only to clicks.
		    if (item != null && 
		      item.getType() == Material.ENDER_PEARL && cooldown.contains(p)) {
		        Colors.player(p, Prefix + cooldownm);
		        e.setCancelled(true);
		        return;
		      } 
		    if (item != null && (
		      action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK) 
		      || action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && 
		      item.getType() == Material.ENDER_PEARL) {
		      cooldown.add(p);
		      // Name and slot are read at click time, so config changes made during the cooldown
		      // don't affect this refill.
		      final ItemStack ep = new ItemStack(Material.ENDER_PEARL);
		      final String epname = Colors.chatColor(pl.getConfig().getString("Items.EnderPearl.Name"));
		      final int epslot = pl.getConfig().getInt("Items.EnderPearl.Slot");
		      // 200 ticks is 10 seconds at 20 ticks per second.
		      Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
		        public void run() {
		        	cooldown.remove(p);
		          e.setCancelled(false);
		          ItemMeta epm = ep.getItemMeta();
		          epm.setDisplayName(epname);
	        	  ep.setItemMeta(epm);
		          // setItem replaces whatever occupies that slot with a single named pearl.
		          p.getInventory().setItem(epslot, ep);
		        }
		      },  200L);
		      } 
		    }
		  }
		}
