/*
 * On quit, takes the player out of the in-game list and ChangeItems.player, clears their inventory
 * and optionally sets a configured quit message with the player's name filled in.
 */
package net.lantanix.game;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener {

	Main pl;

	public Leave(Main pl) {
		this.pl = pl;

	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		Boolean enabled = pl.getConfig().getBoolean("Quit.Message.enabled");
		// Color codes are translated first, then %player_name% is substituted.
		String m = Colors.chatColor(pl.getConfig().getString("Quit.Message.message"))
				.replace("%player_name%", p.getName());
		
		pl.ingameplayers.remove(p);
		p.getInventory().clear();
		ChangeItems.player.remove(p.getName());
		
		if ( enabled == true ) {
			e.setQuitMessage(m);
		}
		
		if(pl.ingameplayers.contains(p)) {
			pl.ingameplayers.remove(p);
			
		}

	}

}
