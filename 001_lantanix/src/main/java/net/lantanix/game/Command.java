/*
 * Handles /lantanix for players holding lantanix.admin. With no arguments or unrecognised ones it
 * sends usage text. set spawn or set respawn stores the player's world, position, pitch and yaw
 * under Locations.Spawn or Locations.Respawn in game.yml, then reports them through
 * Command.SpawnSet or Command.RespawnSet. The console gets no reply. onCommand always returns
 * true, so Bukkit never prints the plugin.yml usage line.
 */
package net.lantanix.game;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Command implements Listener, CommandExecutor {
	
	Main plugin;
	
	public Command(Main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		
		String Prefix = plugin.getConfig().getString("Prefix");
		
		String NoPerm = plugin.getMessages().getString("Command.NoPerm");
		
		// Requires the lantanix.admin permission for every subcommand.
		if(cmd.getName().equalsIgnoreCase("lantanix") && sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("lantanix.admin")) {
				
				// Zero or one argument always prints the main help; a single set also lists its
				// two targets.
				if(args.length == 0) {
					Colors.player(p, Colors.chatColor(Prefix + "&7/LantaNix &f- &c(argument)"));
					Colors.player(p, Colors.chatColor(Prefix + " &7set &f- Set's spawn or respawn"));
				} else if(args.length == 1) {
					Colors.player(p, Colors.chatColor(Prefix + "&7/LantaNix &f- &c(argument)"));
					Colors.player(p, Colors.chatColor(Prefix + " &7set &f- Set's spawn or respawn"));
					if(args[0].equalsIgnoreCase("set")) {
						Colors.player(p, Colors.chatColor(Prefix + "&7/LantaNix set &f- &c(argument)"));
						Colors.player(p, Colors.chatColor(Prefix + " &7spawn &f- Set's spawn"));
						Colors.player(p, Colors.chatColor(Prefix + " &7respawn &f- Set's respawn"));
					}
				} else if(args.length == 2) {
					
					// With two arguments whose first is not set, nothing is sent.
					if(args[0].equalsIgnoreCase("set")) {
						
						if(args[1].equalsIgnoreCase("spawn")) {
							
							String w = p.getWorld().getName();
							double x = p.getLocation().getX();
							double y = p.getLocation().getY();
							double z = p.getLocation().getZ();
							double pitch = p.getLocation().getPitch();
							double yaw = p.getLocation().getYaw();
							
							// Pitch and yaw are floats widened to double. The coords text joins
							// all six values with spaces, for example world 10.5 64.0 -3.2 0.0
							// 90.0.
							String SpawnSet = plugin.getMessages().getString("Command.SpawnSet").replace("%coords%", w + " " + x + " " + y + " " + z + " " + pitch + " " + yaw);
							
							plugin.getGame().set("Locations.Spawn.World", w);
							plugin.getGame().set("Locations.Spawn.X", x);
							plugin.getGame().set("Locations.Spawn.Y", y);
							plugin.getGame().set("Locations.Spawn.Z", z);
							plugin.getGame().set("Locations.Spawn.Pitch", pitch);
							plugin.getGame().set("Locations.Spawn.Yaw", yaw);
							
							// Saved at once, so the new location is on disk before the
							// confirmation is sent. A failed save is only printed, and the player
							// still gets the message.
							plugin.saveGame();
							
							Colors.player(p, Colors.chatColor(Prefix + SpawnSet));
							
						} else if(args[1].equalsIgnoreCase("respawn")) {
							
							String w = p.getWorld().getName();
							double x = p.getLocation().getX();
							double y = p.getLocation().getY();
							double z = p.getLocation().getZ();
							double pitch = p.getLocation().getPitch();
							double yaw = p.getLocation().getYaw();
							
							String RespawnSet = plugin.getMessages().getString("Command.RespawnSet").replace("%coords%", w + " " + x + " " + y + " " + z + " " + pitch + " " + yaw);

							plugin.getGame().set("Locations.Respawn.World", w);
							plugin.getGame().set("Locations.Respawn.X", x);
							plugin.getGame().set("Locations.Respawn.Y", y);
							plugin.getGame().set("Locations.Respawn.Z", z);
							plugin.getGame().set("Locations.Respawn.Pitch", pitch);
							plugin.getGame().set("Locations.Respawn.Yaw", yaw);
							
							plugin.saveGame();
							
							Colors.player(p, Colors.chatColor(Prefix + RespawnSet));
						} else {
							Colors.player(p, Colors.chatColor(Prefix + "&7/LantaNix &f- &c(argument)"));
							Colors.player(p, Colors.chatColor(Prefix + " &7set &f- Set's spawn or respawn"));
						}
					}
				} else {
					// Three or more arguments also fall back to the main help.
					Colors.player(p, Colors.chatColor(Prefix + "&7/LantaNix &f- &c(argument)"));
					Colors.player(p, Colors.chatColor(Prefix + " &7set &f- Set's spawn or respawn"));
				}
			} else {
				// NoPerm is read from messages.yml on each call; a missing key prints as null
				// after the prefix.
				Colors.player(p, Colors.chatColor(Prefix + NoPerm));
			}
		}
		
		
		return true;
	}
}
