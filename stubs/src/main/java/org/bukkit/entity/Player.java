// Stand-in for Bukkit's org.bukkit.entity.Player: a named player with a place, an inventory,
// permissions, potion effects and a scoreboard.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	/** Each effect with the tick it ends at. */
	private final Map<PotionEffect, Long> effects = new LinkedHashMap<PotionEffect, Long>();
	private Location location;
	private Scoreboard scoreboard;
	private Player killer;

	public Player(String name, Set<String> permissions, Location location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/**
	 * Replaces any effect of the same type; it lasts its duration in server ticks.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		for (PotionEffect old : new ArrayList<PotionEffect>(effects.keySet())) {
			if (old.getType() == effect.getType()) {
				effects.remove(old);
			}
		}
		effects.put(effect, Bukkit.getServer().getScheduler().getCurrentTick() + effect.getDuration());
		return true;
	}

	/**
	 * The effects still running, each with the ticks it has left.
	 */
	public Collection<PotionEffect> getActivePotionEffects() {
		long now = Bukkit.getServer().getScheduler().getCurrentTick();
		Collection<PotionEffect> active = new ArrayList<PotionEffect>();
		for (Map.Entry<PotionEffect, Long> e : effects.entrySet()) {
			if (e.getValue() > now) {
				active.add(new PotionEffect(e.getKey().getType(), (int) (e.getValue() - now), e.getKey().getAmplifier()));
			}
		}
		return active;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
