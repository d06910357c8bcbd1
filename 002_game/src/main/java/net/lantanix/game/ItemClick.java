/*
 * Turns a feather into a speed boost. Clicking with one gives Speed for 100 ticks and starts a
 * 160-tick per-player cooldown. During the cooldown, feather interactions are cancelled and the
 * configured cooldown message is sent. Players with lantanix.bypasscooldown get no boost, because
 * all of this sits inside the permission check.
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
	
Main pl;
	public ItemClick(Main pl) {
		this.pl = pl;
	}
	
  /**
   * A player is listed between a feather click and the task that runs 160 ticks later.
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
    if (item != null && 
      item.getType() == Material.FEATHER && cooldown.contains(p)) {
        Colors.player(p, Prefix + cooldownm);
        e.setCancelled(true);
        return;
      } 
    if (item != null && (
      action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK) 
      || action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && 
      item.getType() == Material.FEATHER) {
      // Amplifier 2 means Speed III. The 100-tick effect ends 3 seconds before the 8-second
      // cooldown does.
      p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2));
      cooldown.add(p);
      Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
        public void run() {
          cooldown.remove(p);
          e.setCancelled(false);
        }
      },  160L);
      } 
    }
  }
}
