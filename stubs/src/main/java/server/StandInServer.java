// Stand-in for a Minecraft server: loads one plug-in, calls onEnable, takes player actions as
// console lines and calls onDisable on stop. It does the host's part and no more.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class StandInServer {

	private final Server server;
	private final World world;
	private final JavaPlugin plugin;

	/**
	 * java -jar server.jar PLUGIN.jar: the data folder is plugins/NAME under the working directory.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar server.jar PLUGIN.jar");
			System.exit(2);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		StandInServer s = new StandInServer(new File("."), loader, new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && s.run(line)) {
		}
		s.stop();
	}

	/**
	 * Reads plugin.yml through the loader, makes its main class and enables it.
	 */
	public StandInServer(File folder, ClassLoader loader, PrintStream out) throws Exception {
		server = new Server(folder, out);
		world = server.getWorld("world");
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("no plugin.yml");
			}
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/**
	 * Runs one console line; false once it is stop.
	 */
	public boolean run(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) {
			return true;
		}
		server.print("> " + line);
		String[] a = line.split("\\s+");
		try {
			if (a[0].equals("stop")) {
				return false;
			}
			verb(a);
		} catch (Exception e) {
			server.print("[error] " + e);
		}
		return true;
	}

	private void verb(String[] a) {
		switch (a[0]) {
		case "tick":
			server.getScheduler().tick(Long.parseLong(a[1]));
			break;
		case "block": {
			Block b = block(a, 1);
			if (a.length > 4) {
				b.setType(Material.valueOf(a[4]));
			} else {
				server.print("block " + a[1] + " " + a[2] + " " + a[3] + ": " + b.getType() + " data " + b.getData());
			}
			break;
		}
		case "perm":
			server.getPermissions(a[1]).add(a[2]);
			break;
		case "join": {
			PlayerJoinEvent e = new PlayerJoinEvent(server.addPlayer(a[1]), "\u00A7e" + a[1] + " joined the game");
			fire(e);
			broadcast(e.getJoinMessage());
			break;
		}
		case "quit": {
			Player p = server.getPlayer(a[1]);
			PlayerQuitEvent e = new PlayerQuitEvent(p, "\u00A7e" + a[1] + " left the game");
			fire(e);
			broadcast(e.getQuitMessage());
			server.removePlayer(p);
			break;
		}
		case "cmd": {
			Player p = server.getPlayer(a[1]);
			PluginCommand c = plugin.getCommand(a[2]);
			if (c == null) {
				p.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				c.execute(p, a[2], Arrays.copyOfRange(a, 3, a.length));
			}
			break;
		}
		case "move": {
			Player p = server.getPlayer(a[1]);
			Location from = p.getLocation();
			p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 5 ? Float.parseFloat(a[5]) : from.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : from.getPitch()));
			if (!fire(new PlayerMoveEvent(p))) {
				p.teleport(from);
			}
			break;
		}
		case "click": {
			Player p = server.getPlayer(a[1]);
			Action action = a.length > 3 ? Action.valueOf(a[3]) : Action.RIGHT_CLICK_AIR;
			fire(new PlayerInteractEvent(p, action, p.getInventory().getItem(Integer.parseInt(a[2]))));
			break;
		}
		case "place": {
			Block b = block(a, 2);
			Material type = b.getType();
			byte data = b.getData();
			b.setType(Material.valueOf(a[5]));
			if (!fire(new BlockPlaceEvent(b, server.getPlayer(a[1])))) {
				b.setType(type);
				b.setData(data);
			}
			break;
		}
		case "break": {
			Block b = block(a, 2);
			if (fire(new BlockBreakEvent(b, server.getPlayer(a[1])))) {
				b.setType(Material.AIR);
			}
			break;
		}
		case "drop": {
			Player p = server.getPlayer(a[1]);
			int slot = Integer.parseInt(a[2]);
			if (fire(new PlayerDropItemEvent(p))) {
				// The slot is just emptied; a real server also spawns the dropped item in the
				// world.
				p.getInventory().setItem(slot, null);
			}
			break;
		}
		case "invclick":
			server.getPlayer(a[1]);
			// The event holds no player, inventory or slot, unlike Bukkit's InventoryClickEvent.
			fire(new InventoryClickEvent());
			break;
		case "kill":
			kill(server.getPlayer(a[1]), a.length > 2 ? server.getPlayer(a[2]) : null);
			break;
		case "respawn": {
			Player p = server.getPlayer(a[1]);
			// Always the world spawn; a real server first tries the player's bed spawn.
			PlayerRespawnEvent e = new PlayerRespawnEvent(p, world.getSpawnLocation());
			fire(e);
			p.teleport(e.getRespawnLocation());
			break;
		}
		case "show":
			show(server.getPlayer(a[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown verb " + a[0]);
		}
	}

	/**
	 * The victim's items are the drops; the death message is shown if it is still set.
	 */
	private void kill(Player victim, Player killer) {
		victim.setKiller(killer);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : victim.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent e = new PlayerDeathEvent(victim, drops, victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		fire(e);
		broadcast(e.getDeathMessage());
		// The drops are only counted, not spawned into the world as a real server does, so a
		// handler that empties or trims the list changes only the printed count.
		victim.getInventory().clear();
		server.print(e.getDrops().size() + " drops");
	}

	private void show(Player p) {
		server.print(p.getName() + " at " + p.getLocation());
		ItemStack[] slots = p.getInventory().getContents();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				server.print("slot " + i + ": " + slots[i]);
			}
		}
		for (PotionEffect effect : p.getActivePotionEffects()) {
			server.print("effect " + effect);
		}
		final Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (o != null) {
			server.print("sidebar " + o.getDisplayName());
			List<String> lines = new ArrayList<String>(o.getEntries());
			Collections.sort(lines, new Comparator<String>() {
				@Override
				public int compare(String x, String y) {
					return o.getScore(y).getScore() - o.getScore(x).getScore();
				}
			});
			for (String line : lines) {
				server.print("  " + line);
			}
		}
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	/**
	 * Calls the event; true when it was not cancelled, else prints "cancelled".
	 */
	private boolean fire(Event e) {
		server.getPluginManager().callEvent(e);
		if (e.isCancelled()) {
			server.print("cancelled");
		}
		return !e.isCancelled();
	}

	private void broadcast(String message) {
		if (message != null) {
			server.broadcastMessage(message);
		}
	}
}
