// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: the data folder, default files out of the
// plug-in's jar, config.yml and the commands that plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/**
	 * Called by the server that loads the plug-in, before onEnable.
	 */
	public final void init(PluginDescriptionFile description) {
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> c : description.getCommands().entrySet()) {
			Object usage = c.getValue() == null ? null : c.getValue().get("usage");
			commands.put(c.getKey().toLowerCase(), new PluginCommand(c.getKey(), usage == null ? null : usage.toString()));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File(Bukkit.getServer().getFolder(), "plugins/" + description.getName());
	}

	/**
	 * Copies the named file out of the plug-in's jar into the data folder, unless it exists and
	 * replace is false.
	 */
	public void saveResource(String name, boolean replace) {
		File out = new File(getDataFolder(), name);
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/**
	 * Loads the data folder's config.yml on first use; a missing or broken file leaves it empty.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			YamlConfiguration c = new YamlConfiguration();
			File file = new File(getDataFolder(), "config.yml");
			try {
				if (file.exists()) {
					c.load(file);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			config = c;
		}
		return config;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
