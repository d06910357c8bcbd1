/*
 * Makes each placed block temporary: after placement it is recoloured twice and then removed, all
 * on the main server thread.
 */
package net.lantanix.game;

import net.lantanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Place implements Listener {
	
	Main pl;
	
	public Place(Main pl) {
		this.pl = pl;
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Block b = e.getBlock();
		
		// Tasks are registered out of order but run by delay: data 4 clay at 260 ticks, data 14 at
		// 280, air at 300 (15 seconds at 20 ticks per second).
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

			@Override
			public void run() {
				b.setType(Material.AIR);
				
			}
			
		},300L);
		
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

			@Override
			public void run() {
				b.setType(Material.STAINED_CLAY);
				b.setData((byte) 14);
				
			}
			
		},280L);
		
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

			@Override
			public void run() {
				b.setType(Material.STAINED_CLAY);
				b.setData((byte) 4);
				
			}
			
		},260L);
		
		
	}

}
