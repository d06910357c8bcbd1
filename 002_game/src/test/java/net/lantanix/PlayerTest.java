/*
 * Checks the player's way through the arena: join with teleport and broadcast, quit clearing the
 * inventory, kills counted in players.yml, respawn and the timed sidebar. Most tests first run
 * Session.arena() so that the spawn, respawn and start block exist; the first test shows what join
 * does before they are set.
 */
package net.lantanix;

import static net.lantanix.Session.PREFIX;
import static net.lantanix.Session.c;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerTest {

	@TempDir
	File folder;

	@Test
	void joinTeleportsToTheSpawnWithThePaperAndTellsOnlyAdminsWhenNotConfigured() throws Exception {
		Session s = new Session(folder);
		assertEquals("> join Carl\n[broadcast] " + c("&7Carl &ajoined the arena") + "\n> show Carl\nCarl at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0\n",
				s.run("join Carl", "show Carl"));
		// arena() lets Admin join before the spawn is saved, and Admin already holds
		// lantanix.admin, so the warning goes to Admin.
		assertTrue(s.arena().contains("[Admin] " + c(PREFIX + "&cThe game is not configured yet")));
		assertTrue(s.run("join Bob", "show Bob").endsWith("[broadcast] " + c("&7Bob &ajoined the arena")
				+ "\n> show Bob\nBob at world 10.5 65.0 -3.5 yaw 90.0 pitch 15.0\nslot 4: PAPER x1 \"" + c("&aStatistics") + "\"\n"));
	}

	@Test
	void quitClearsTheInventoryAndTheKitCanBeHadAgain() throws Exception {
		Session s = new Session(folder);
		s.arena();
		s.run("join Dan", "move Dan 0.5 64 0.5");
		// The Player object is kept because Session.player throws once Dan has quit.
		Player dan = Session.player("Dan");
		assertEquals("> quit Dan\n[broadcast] " + c("&7Dan &cleft the arena") + "\n", s.run("quit Dan"));
		assertArrayEquals(new ItemStack[36], dan.getInventory().getContents());
		assertTrue(s.run("join Dan", "move Dan 0.5 64 0.5", "show Dan").contains("slot 0: STICK"));
	}

	@Test
	void killsCountInPlayersYmlAndOnlyAKillerChangesFigures() throws Exception {
		Session s = new Session(folder);
		s.arena();
		s.run("join Alice", "join Bob");
		// Two kills by Alice give her 2 kills and 2 points and give Bob 2 deaths and -2 points; a
		// death with no killer prints no broadcast and leaves Alice at 0 deaths.
		assertEquals("> kill Bob Alice\n[broadcast] " + c("&7Bob &cwas knocked out by &7Alice") + "\n0 drops\n", s.run("kill Bob Alice"));
		s.run("kill Bob Alice");
		assertEquals("> kill Alice\n1 drops\n", s.run("kill Alice"));
		YamlConfiguration players = s.file("players.yml");
		assertEquals(2, players.getInt("Players.Alice.Kills"));
		assertEquals(0, players.getInt("Players.Alice.Deaths"));
		assertEquals(2, players.getInt("Players.Alice.Points"));
		assertEquals(0, players.getInt("Players.Bob.Kills"));
		assertEquals(2, players.getInt("Players.Bob.Deaths"));
		assertEquals(-2, players.getInt("Players.Bob.Points"));

		// With KillBroadcast off, the same kill prints no broadcast line.
		Session quiet = Session.with(new File(folder, "quiet"), "Settings.KillBroadcast.enabled", false);
		quiet.run("join Alice", "join Bob");
		assertEquals("> kill Bob Alice\n0 drops\n", quiet.run("kill Bob Alice"));
	}

	@Test
	void respawnAtTheRespawnWithThePaperAndTheKitAgain() throws Exception {
		Session s = new Session(folder);
		s.arena();
		s.run("join Eve", "move Eve 0.5 64 0.5", "kill Eve Admin");
		// Respawn puts Eve at -20 70 4 with yaw 180 and pitch -10, holding only the paper; the
		// stick comes back only when she steps on the start block again.
		assertEquals("> respawn Eve\n[Eve] " + c(PREFIX + "&aYou respawned.") + "\n> show Eve\nEve at world -20.0 70.0 4.0 yaw 180.0 pitch -10.0\nslot 4: PAPER x1 \""
				+ c("&aStatistics") + "\"\n", s.run("respawn Eve", "show Eve"));
		assertTrue(s.run("move Eve 0.5 64 0.5", "show Eve").contains("slot 0: STICK"));
	}

	@Test
	void sidebarShowsTheTextLinesWithTheFiguresEveryTicks() throws Exception {
		Session s = new Session(folder);
		// The kill comes after tick 1; Alice's figures still read 0 at tick 20 and show 1 at tick
		// 21, so they reach the sidebar on its timed refresh.
		s.run("join Alice", "join Bob", "tick 1", "kill Bob Alice", "tick 19");
		String sidebar = "sidebar " + c("&c&lLantaNix") + "\n  " + c("&7Player: &fAlice") + "\n  " + c("&7Kills: &a%d") + "\n  " + c("&7Deaths: &c0") + "\n  "
				+ c("&7Points: &e%d") + "\n";
		assertTrue(s.run("show Alice").endsWith(String.format(sidebar, 0, 0)));
		assertTrue(s.run("tick 1", "show Alice").endsWith(String.format(sidebar, 1, 1)));
	}
}
