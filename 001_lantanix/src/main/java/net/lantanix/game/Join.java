/*
 * Handles player joins: each join clears the inventory, adds the player to the plugin's in-game
 * list and their name to NoPreDMG, and optionally replaces the join message. It then either warns
 * admins that no Locations section exists or teleports the player to the configured spawn and
 * hands out the pre-game item. The plugin instance is kept in a static field so that other
 * listeners can also reach the static item helper.
 */
package net.lantanix.game;

import java.util.ArrayList;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {
	
	/**
	 * Static so getPItems can be called without an instance; it stays null until a Join has been
	 * constructed.
	 */
	static Main pl;

	public Join(Main pl) {
		Join.pl = pl;
		
	}
	
	/**
	 * Holds player names, not Player objects; a name is added on every join and is not removed in
	 * this class.
	 */
	public static ArrayList<String> NoPreDMG = new ArrayList<String>();
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Boolean enabled = pl.getConfig().getBoolean("Join.Message.enabled");
		String m = Colors.chatColor(pl.getConfig().getString("Join.Message.message").replace("%player_name%", p.getName()));
		String GameNotConfigured = pl.getMessages().getString("Game.GameNotConfigured");
		String Prefix = pl.getConfig().getString("Prefix");
		ConfigurationSection l = pl.getGame().getConfigurationSection("Locations");
		
		
		NoPreDMG.add(p.getName());
		
		p.getInventory().clear();
		pl.ingameplayers.add(p);
		
		if ( enabled == true ) {
			e.setJoinMessage(m);
		}
		
		if(l== null) {
			if(p.hasPermission("lantanix.admin")) {
				Colors.player(p, Colors.chatColor(Prefix + GameNotConfigured));
			}
		}
		
		else {
			String w = l.getString("Spawn.World");
			double x = l.getDouble("Spawn.X");
			double y = l.getDouble("Spawn.Y");
			double z = l.getDouble("Spawn.Z");
			double pitch = l.getDouble("Spawn.Pitch");
			double yaw = l.getDouble("Spawn.Yaw");
			Location loc = new Location(Bukkit.getWorld(w), x, y, z, (float) yaw, (float) pitch);
			p.teleport(loc);
			
			getPItems(p);
		}
		
		if(!pl.ingameplayers.contains(p)) {
			pl.ingameplayers.add(p);
			
		}
		
		
	}
	
	public static void getPItems(Player p) {

		String statisticname = Colors.chatColor(pl.getConfig().getString("PreItems.Statistic.Name"));
		
		int statisticslot = pl.getConfig().getInt("PreItems.Statistic.Slot");
		
		ItemStack statistic = new ItemStack(Material.PAPER);
		ItemMeta statisticm = statistic.getItemMeta();
		statisticm.setDisplayName(statisticname);
		statistic.setItemMeta(statisticm);
		p.getInventory().setItem(statisticslot, statistic);
		
	}

}
