package net.lantanix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import server.StandInServer;

/**
 * The plug-in from the test class path, enabled by the stand-in server in a temporary folder.
 */
class Session {

	static final String PREFIX = "&8[&cLantaNix&8] ";

	final File data;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final StandInServer server;
	/** What enabling the plug-in printed. */
	final String started;

	Session(File folder) throws Exception {
		data = new File(folder, "plugins/LantaNix");
		server = new StandInServer(folder, Session.class.getClassLoader(), new PrintStream(printed, true, "UTF-8"));
		started = printed();
	}

	/**
	 * Runs the console lines and gives what they printed.
	 */
	String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		return printed();
	}

	String stop() {
		server.stop();
		return printed();
	}

	private String printed() {
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}

	/**
	 * Starts with the default config.yml but for one value.
	 */
	static Session with(File folder, String path, Object value) throws Exception {
		File config = new File(folder, "plugins/LantaNix/config.yml");
		config.getParentFile().mkdirs();
		Files.copy(Session.class.getResourceAsStream("/config.yml"), config.toPath());
		YamlConfiguration yaml = load(config);
		yaml.set(path, value);
		yaml.save(config);
		return new Session(folder);
	}

	/**
	 * Admin sets the spawn (10.5 65 -3.5, yaw 90, pitch 15) and the respawn (-20 70 4, yaw 180,
	 * pitch -10); the start block lies at 0 63 0.
	 */
	String arena() {
		return run("perm Admin lantanix.admin", "join Admin", "move Admin 10.5 65 -3.5 90 15", "cmd Admin lantanix set spawn",
				"move Admin -20 70 4 180 -10", "cmd Admin lantanix set respawn", "block 0 63 0 GOLD_BLOCK");
	}

	static Player player(String name) {
		return Bukkit.getServer().getPlayer(name);
	}

	YamlConfiguration file(String name) throws Exception {
		return load(new File(data, name));
	}

	private static YamlConfiguration load(File file) throws Exception {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(file);
		return yaml;
	}

	static String c(String text) {
		return Colors.chatColor(text);
	}
}
