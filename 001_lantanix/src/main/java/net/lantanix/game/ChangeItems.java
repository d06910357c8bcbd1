/*
 * Hands out the kit when a player steps onto the block type named by StartBlocks in config.yml.
 * The inventory is cleared, then a named stick with knockback and sharpness, an infinity bow with
 * one arrow, a feather, 64 stained clay and an ender pearl go into slots taken from the Items
 * section. The static name list records who already has the kit, so standing on or crossing more
 * start blocks does not repeat it. Nothing in this class removes a name.
 */
package net.lantanix.game;

import java.util.ArrayList;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChangeItems implements Listener {
	
	Main plugin;
	
	public ChangeItems(Main plugin) {
		this.plugin = plugin;
	}
	
	public static ArrayList<String> player = new ArrayList<String>();

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		final String startBlock = plugin.getConfig().getString("StartBlocks");

		// Runs on every move, before the start-block test, so any movement at all clears the
		// player's entry in Join.NoPreDMG.
		Join.NoPreDMG.remove(p.getName());
		
		// Tests the block directly under the player's feet. Material.getMaterial needs the exact
		// enum name, such as STONE, and returns null for any other text, which never matches.
		if(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.getMaterial(startBlock)) {
			if(!player.contains(p.getName())) {
				p.getInventory().clear();
				player.add(p.getName());

				getItems(p);
			}
		}
	}
	
	public void getItems(Player p) {
		
		String stickname = Colors.chatColor(plugin.getConfig().getString("Items.Stick.Name"));
		// getInt gives 0 for a missing key, which puts the item in the first hotbar slot.
		int stickslot = plugin.getConfig().getInt("Items.Stick.Slot");
		
		ItemStack stick = new ItemStack(Material.STICK);
		ItemMeta stickm = stick.getItemMeta();
		stickm.setDisplayName(stickname);
		stickm.addEnchant(Enchantment.KNOCKBACK, 1, true);
		stickm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		stick.setItemMeta(stickm);
		// Slots come from config, so if two items share a slot, the later setItem overwrites the
		// earlier one.
		p.getInventory().setItem(stickslot, stick);
		
		
		String bowname = Colors.chatColor(plugin.getConfig().getString("Items.Bow.Name"));
		int bowslot = plugin.getConfig().getInt("Items.Bow.Slot");
		
		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta bowm = bow.getItemMeta();
		bowm.setDisplayName(bowname);
		bowm.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		bowm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		bow.setItemMeta(bowm);
		p.getInventory().setItem(bowslot, bow);
		
		
		String speedname = Colors.chatColor(plugin.getConfig().getString("Items.Speed.Name"));
		int speedslot = plugin.getConfig().getInt("Items.Speed.Slot");
		
		ItemStack speed = new ItemStack(Material.FEATHER);
		ItemMeta speedm = speed.getItemMeta();
		speedm.setDisplayName(speedname);
		speed.setItemMeta(speedm);
		p.getInventory().setItem(speedslot, speed);
		
		
		String blocksname = Colors.chatColor(plugin.getConfig().getString("Items.Blocks.Name"));
		int blocksslot = plugin.getConfig().getInt("Items.Blocks.Slot");
		
		ItemStack blocks = new ItemStack(Material.STAINED_CLAY, 64);
		ItemMeta blocksm = blocks.getItemMeta();
		blocksm.setDisplayName(blocksname);
		blocks.setItemMeta(blocksm);
		p.getInventory().setItem(blocksslot, blocks);
		
		
		ItemStack arrow = new ItemStack(Material.ARROW, 1);
		// Slot 27 lies in the main inventory above the hotbar. An infinity bow needs only one
		// arrow present to fire and does not use it up.
		p.getInventory().setItem(27, arrow);
		
		
		String epname = Colors.chatColor(plugin.getConfig().getString("Items.EnderPearl.Name"));
		int epslot = plugin.getConfig().getInt("Items.EnderPearl.Slot");
		
		ItemStack ep = new ItemStack(Material.ENDER_PEARL);
		ItemMeta epm = ep.getItemMeta();
		epm.setDisplayName(epname);
		ep.setItemMeta(epm);
		p.getInventory().setItem(epslot, ep);
	}
}
