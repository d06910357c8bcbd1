/*
 * Handles deaths: the vanilla death message is always cleared, and for player kills the stored
 * kill, death and point totals are updated and saved, an optional broadcast is sent and the
 * victim's drops are removed.
 */
package net.lantanix.game;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Kills implements Listener {

	Main pl;

	public Kills(Main pl) {
		this.pl = pl;

	}

	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player victim = e.getEntity();
		Player killer = e.getEntity().getKiller();

		
		e.setDeathMessage(null);

		Boolean enabled = pl.getConfig().getBoolean("Settings.KillBroadcast.enabled");
		String m = Colors.chatColor(pl.getMessages().getString("Game.Kill"));

		// getKiller is null for deaths not caused by a player, so those deaths change no stats and
		// keep their drops.
		if (killer instanceof Player) {
			int kills = pl.getPlayers().getInt("Players." + killer.getName() + ".Kills");
			int deaths = pl.getPlayers().getInt("Players." + victim.getName() + ".Deaths");
			int points = pl.getPlayers().getInt("Players." + killer.getName() + ".Points");
			int victimPoints = pl.getPlayers().getInt("Players." + victim.getName() + ".Points");

			// Absent entries read as 0, and points move one from victim to killer and can go
			// negative, e.g. killer 5 and victim 0 become 6 and -1.
			pl.getPlayers().set("Players." + killer.getName() + ".Kills", kills + 1);
			pl.getPlayers().set("Players."+ victim.getName() + ".Deaths", deaths + 1);
			pl.getPlayers().set("Players."+ killer.getName() + ".Points", points + 1);
			pl.getPlayers().set("Players."+ victim.getName() + ".Points", victimPoints - 1);
			pl.savePlayers();
			
			if (enabled == true) {
				Bukkit.broadcastMessage(m.replace("%killer%", killer.getName()).replace("%victim%", victim.getName()));
			}
			e.getDrops().clear();
		}
	}

}
