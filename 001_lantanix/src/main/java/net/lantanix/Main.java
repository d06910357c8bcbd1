/*
 * Starts the plugin. On enable it binds the lantanix command and registers the game listeners. It
 * copies the bundled game, messages, scoreboard and players YAML files into the data folder when
 * they are absent, then loads them into the four public configurations. It then writes the default
 * config, logs a banner and starts the scoreboard. Listeners and the command reach those
 * configurations through the get methods on this shared instance and write edits back with the
 * matching save method, while getConfig serves config.yml with Prefix, the item keys and the
 * settings.
 */
package net.lantanix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.lantanix.game.AntiBreak;
import net.lantanix.game.BowCooldown;
import net.lantanix.game.ChangeItems;
import net.lantanix.game.Command;
import net.lantanix.game.DenyInvMove;
import net.lantanix.game.EPCooldown;
import net.lantanix.game.ItemClick;
import net.lantanix.game.Join;
import net.lantanix.game.Kills;
import net.lantanix.game.Leave;
import net.lantanix.game.NoDrop;
import net.lantanix.game.Place;
import net.lantanix.game.RespawnItems;
import net.lantanix.game.ScoreBoard;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable; mkdir, loadYamls and the save methods need them set first.
	 */
	private File
	gameFile = null,
	messagesFile = null,
	scoreboardFile = null,
	playersFile = null;

	/**
	 * Each holds one file's contents in memory. The get methods hand out these same objects, so
	 * edits by any caller are shared and reach disk only through the matching save method.
	 */
	public YamlConfiguration
	game = new YamlConfiguration(),
	scoreboard = new YamlConfiguration(),
	messages = new YamlConfiguration(),
	players = new YamlConfiguration();
	
	public ArrayList<Player> ingameplayers = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		// The command and listeners are registered before the files load. The shown handlers read
		// configuration only when an event or command arrives, so the order is fine.
		registerCommands();
		registerEvents();
		
		gameFile = new File(getDataFolder(), "game.yml");
		messagesFile = new File(getDataFolder(), "messages.yml");
		scoreboardFile = new File(getDataFolder(), "scoreboard.yml");
		playersFile = new File(getDataFolder(), "players.yml");
		// Must run after the File fields are set and before loadYamls, which fails on a missing
		// file.
		mkdir();
		loadYamls();
		saveDefaultConfig();
		// Reads Prefix from config.yml, so it follows saveDefaultConfig; a missing Prefix key is
		// joined into the text as null.
		enablem();
		
		// A second ScoreBoard instance, separate from the listener registered in registerEvents,
		// drives the timed scoreboard.
		ScoreBoard scoreboard = new ScoreBoard(this);
		// The ticks value is stored as text and parsed here; a missing or non-numeric value throws
		// NumberFormatException out of onEnable.
		scoreboard.createScoreboard(Integer.valueOf(getScoreboard().getString("Scoreboard.ticks")));
	}
	
	@Override
	public void onDisable() {
		disablem();
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new Leave(this), this);
		pm.registerEvents(new ScoreBoard(this), this);
		pm.registerEvents(new ChangeItems(this), this);
		pm.registerEvents(new ItemClick(this), this);
		pm.registerEvents(new BowCooldown(this), this);
		pm.registerEvents(new NoDrop(), this);
		pm.registerEvents(new DenyInvMove(), this);
		pm.registerEvents(new Place(this), this);
		pm.registerEvents(new AntiBreak(this), this);
		pm.registerEvents(new Kills(this), this);
		pm.registerEvents(new RespawnItems(this), this);
		pm.registerEvents(new EPCooldown(this), this);
	}
	
	public void registerCommands() {
		getCommand("lantanix").setExecutor(new Command(this));
	}
	
	/**
	 * enablem and disablem differ only in their status line, and blank lines frame the banner in
	 * the console. getAuthors is a List, so its toString prints the names inside square brackets.
	 */
	public void enablem() {
		String Prefix = getConfig().getString("Prefix");
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(Prefix + "&aPlugin activated"));
		console.sendMessage(Colors.chatColor(Prefix + "&aPlugin by &c" + getDescription().getAuthors()));
		console.sendMessage(Colors.chatColor(Prefix + "&aVersion &c" + getDescription().getVersion()));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
	}
	
	public void disablem() {
		String Prefix = getConfig().getString("Prefix");
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(Prefix + "&aPlugin deactivated"));
		console.sendMessage(Colors.chatColor(Prefix + "&aPlugin by &c" + getDescription().getAuthors()));
		console.sendMessage(Colors.chatColor(Prefix + "&aVersion &c" + getDescription().getVersion()));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
		console.sendMessage(Colors.chatColor(""));
	}
	
	/**
	 * saveResource with replace false copies a bundled default only for a file missing from the
	 * data folder, so edited files are kept.
	 */
	private void mkdir() {
		if(!gameFile.exists()) {
			saveResource("game.yml", false);
		}
		if(!messagesFile.exists()) {
			saveResource("messages.yml", false);
		}
		if(!scoreboardFile.exists()) {
			saveResource("scoreboard.yml", false);
		}
		if(!playersFile.exists()) {
			saveResource("players.yml", false);
		}
	}
	
	/**
	 * A file that cannot be read or parsed stops onEnable, so no file is left empty and saved over.
	 */
	private void loadYamls() {
		try {
			game.load(gameFile);
			messages.load(messagesFile);
			scoreboard.load(scoreboardFile);
			players.load(playersFile);
		} catch(IOException e) {
			throw new IllegalStateException(e);
		} catch(InvalidConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public YamlConfiguration getGame() {
		return game;
	}
	
	/**
	 * A failed save is only printed; the in-memory values stay changed, so callers cannot tell the
	 * file on disk is stale. The same holds for the other save methods.
	 */
	public void saveGame() {
		try {
			game.save(gameFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public YamlConfiguration getMessages() {
		return messages;
	}
	
	public void saveMessages() {
		try {
			messages.save(messagesFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public YamlConfiguration getScoreboard() {
		return scoreboard;
	}
	
	public void saveScoreboard() {
		try {
			scoreboard.save(scoreboardFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public YamlConfiguration getPlayers() {
		return players;
	}
	
	public void savePlayers() {
		try {
			players.save(playersFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
