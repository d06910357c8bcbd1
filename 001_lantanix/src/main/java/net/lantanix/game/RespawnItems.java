/*
 * On respawn, gives the player the pre-game item again, removes their name from
 * ChangeItems.player, sends a prefixed respawn message and moves the respawn point to the one
 * stored under Locations.Respawn in the game file.
 */
package net.lantanix.game;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnItems implements Listener {
	
	Main pl;
	
	public RespawnItems(Main pl) {
		this.pl = pl;
	
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		
		// Relies on the static plugin field in Join, which is set only once a Join listener has
		// been constructed.
		Join.getPItems(p);
		ChangeItems.player.remove(p.getName());
		
		String Prefix = Colors.chatColor(pl.getConfig().getString("Prefix"));
		String Respawn = Colors.chatColor(pl.getMessages().getString("Game.Respawn"));
		ConfigurationSection l = pl.getGame().getConfigurationSection("Locations");

		String w = l.getString("Respawn.World");
		double x = l.getDouble("Respawn.X");
		double y = l.getDouble("Respawn.Y");
		double z = l.getDouble("Respawn.Z");
		double pitch = l.getDouble("Respawn.Pitch");
		double yaw = l.getDouble("Respawn.Yaw");
		Location loc = new Location(Bukkit.getWorld(w), x, y, z, (float) yaw, (float) pitch);
		e.setRespawnLocation(loc);

		Colors.player(p, Prefix + Respawn);
		
		
	}

}
