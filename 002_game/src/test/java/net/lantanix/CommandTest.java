/*
 * Checks the lantanix command through the console line "cmd <player> <words>": help text for
 * admins, a refusal for players without lantanix.admin, and "set spawn" and "set respawn" saving
 * the admin's position in game.yml. help builds the two general help lines addressed to one
 * player, and assertSaved reads a saved location back key by key.
 */
package net.lantanix;

import static net.lantanix.Session.PREFIX;
import static net.lantanix.Session.c;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {

	@TempDir
	File folder;

	static String help(String name) {
		return "[" + name + "] " + c(PREFIX + "&7/LantaNix &f- &c(argument)") + "\n[" + name + "] " + c(PREFIX + " &7set &f- Set's spawn or respawn") + "\n";
	}

	@Test
	void helpForAdminsAndNoPermissionForOthers() throws Exception {
		Session s = new Session(folder);
		s.run("join Alice", "perm Alice lantanix.admin", "join Bob");
		// Only "set spawn" and "set respawn" act; "set" alone adds the set sub-help, while "set x"
		// and extra words fall back to the general help.
		assertEquals("> cmd Alice lantanix\n" + help("Alice"), s.run("cmd Alice lantanix"));
		assertEquals("> cmd Alice lantanix set\n" + help("Alice") + "[Alice] " + c(PREFIX + "&7/LantaNix set &f- &c(argument)")
				+ "\n[Alice] " + c(PREFIX + " &7spawn &f- Set's spawn") + "\n[Alice] " + c(PREFIX + " &7respawn &f- Set's respawn") + "\n",
				s.run("cmd Alice lantanix set"));
		assertEquals("> cmd Alice lantanix set x\n" + help("Alice"), s.run("cmd Alice lantanix set x"));
		assertEquals("> cmd Alice lantanix a b c\n" + help("Alice"), s.run("cmd Alice lantanix a b c"));
		// Bob lacks lantanix.admin, so he gets the refusal and nothing is saved: game.yml has no
		// Locations section.
		assertEquals("> cmd Bob lantanix set spawn\n[Bob] " + c(PREFIX + "&cYou do not have permission.") + "\n", s.run("cmd Bob lantanix set spawn"));
		assertNull(s.file("game.yml").getConfigurationSection("Locations"));
	}

	@Test
	void setSpawnSavesTheAdminsSpot() throws Exception {
		Session s = new Session(folder);
		// The move arguments are x y z yaw pitch; the reply lists pitch before yaw, 15.0 then
		// 90.0, and substring drops the lines printed before it.
		String reply = s.run("join Alice", "perm Alice lantanix.admin", "move Alice 10.5 65 -3.5 90 15", "cmd Alice lantanix set spawn");
		assertEquals(c("[Alice] " + PREFIX + "&aSpawn set: &7world 10.5 65.0 -3.5 15.0 90.0\n"), reply.substring(reply.indexOf("[Alice]")));
		assertSaved(s.file("game.yml"), "Locations.Spawn.", 10.5, 65, -3.5, 15, 90);
	}

	@Test
	void setRespawnSavesTheAdminsSpot() throws Exception {
		Session s = new Session(folder);
		String reply = s.run("join Alice", "perm Alice lantanix.admin", "move Alice -20 70 4 180 -10", "cmd Alice lantanix set respawn");
		assertEquals(c("[Alice] " + PREFIX + "&aRespawn set: &7world -20.0 70.0 4.0 -10.0 180.0\n"), reply.substring(reply.indexOf("[Alice]")));
		assertSaved(s.file("game.yml"), "Locations.Respawn.", -20, 70, 4, -10, 180);
	}

	/**
	 * Missing keys read as 0 through getDouble, so a location that was not saved fails here unless
	 * 0 is the expected value.
	 */
	static void assertSaved(YamlConfiguration game, String path, double x, double y, double z, double pitch, double yaw) {
		assertEquals("world", game.getString(path + "World"));
		assertEquals(x, game.getDouble(path + "X"));
		assertEquals(y, game.getDouble(path + "Y"));
		assertEquals(z, game.getDouble(path + "Z"));
		assertEquals(pitch, game.getDouble(path + "Pitch"));
		assertEquals(yaw, game.getDouble(path + "Yaw"));
	}
}
