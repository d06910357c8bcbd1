// Stand-in for Bukkit's org.bukkit.Server: one world, the online players, the scheduler and the
// plug-in manager; everything shown to players or the console is printed to one stream.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public File getFolder() {
		return folder;
	}

	public void print(String line) {
		out.println(line);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * The online player of that name; one that is not online is an error.
	 */
	public Player getPlayer(String name) {
		Player p = players.get(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/**
	 * A player of that name joins at the world's spawn, with the permissions granted to the name.
	 */
	public Player addPlayer(String name) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is already online");
		}
		Player p = new Player(name, getPermissions(name), world.getSpawnLocation());
		players.put(name, p);
		return p;
	}

	public void removePlayer(Player p) {
		players.remove(p.getName());
	}

	public Set<String> getPermissions(String name) {
		if (!permissions.containsKey(name)) {
			permissions.put(name, new HashSet<String>());
		}
		return permissions.get(name);
	}
}
