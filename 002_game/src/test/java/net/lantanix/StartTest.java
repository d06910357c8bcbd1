/*
 * Checks that enabling the plug-in writes its five default files into plugins/LantaNix while
 * keeping an existing messages.yml, prints the start messages on the console, and prints the stop
 * message when the server stops.
 */
package net.lantanix;

import static net.lantanix.Session.c;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File folder;

	@Test
	void startWritesTheDefaultFilesKeepsAnEditedOneAndStops() throws Exception {
		File messages = new File(folder, "plugins/LantaNix/messages.yml");
		messages.getParentFile().mkdirs();
		// The file is written before the Session starts, so the plug-in finds it already present
		// and must keep Game.Respawn as "edited".
		Files.write(messages.toPath(), "Game:\n  Respawn: edited\n".getBytes(StandardCharsets.UTF_8));

		Session s = new Session(folder);
		for (String name : new String[] { "config.yml", "game.yml", "messages.yml", "scoreboard.yml", "players.yml" }) {
			assertTrue(new File(s.data, name).isFile(), name);
		}
		assertEquals("edited", s.file("messages.yml").getString("Game.Respawn"));
		// 20 ticks is the default sidebar refresh period.
		assertEquals(20, s.file("scoreboard.yml").getInt("Scoreboard.ticks"));
		assertTrue(s.started.contains("[console] " + c(Session.PREFIX + "&aPlugin activated")), s.started);
		assertTrue(s.started.contains(c(Session.PREFIX + "&aPlugin by &c[LantaNix]")), s.started);
		assertTrue(s.started.contains(c(Session.PREFIX + "&aVersion &c1.0")), s.started);

		String stopped = s.stop();
		assertTrue(stopped.contains("[console] " + c(Session.PREFIX + "&aPlugin deactivated")), stopped);
	}
}
