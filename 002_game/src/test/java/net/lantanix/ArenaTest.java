/*
 * Drives the plug-in through Session's console lines and checks the arena rules: the kit handed
 * out on the start block, item cooldowns, decay of placed blocks, and cancelled breaks, drops and
 * inventory clicks. Each test starts a fresh Session in a JUnit temporary folder. Every expected
 * string is the echoed console line ("> ...") followed by what that line printed, so the order of
 * commands within one run call matters.
 */
package net.lantanix;

import static net.lantanix.Session.PREFIX;
import static net.lantanix.Session.c;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArenaTest {

	@TempDir
	File folder;

	/**
	 * The player has stepped onto the start block.
	 */
	Session kit(String name) throws Exception {
		// arena() sets spawn and respawn and puts the gold start block at 0 63 0; a player at 0.5
		// 64 0.5 stands in block 0 64 0, right on top of it.
		Session s = new Session(folder);
		s.arena();
		s.run("join " + name, "move " + name + " 0.5 64 0.5");
		return s;
	}

	/**
	 * The item in the slot was just used: it is cancelled for the given ticks, then free;
	 * lantanix.bypasscooldown never cancels it.
	 */
	static void assertCooldown(Session s, String name, int slot, int ticks) {
		String click = "click " + name + " " + slot;
		// A refused click prints the cooldown message to the player and then "cancelled".
		String cancelled = "> " + click + "\n[" + name + "] " + c(PREFIX + "&cThis item is on cooldown.") + "\ncancelled\n";
		assertEquals(cancelled, s.run(click));
		// With ticks 100, the click is still refused 99 ticks after use; the 100th tick frees it,
		// so the next click prints only its echo.
		s.run("tick " + (ticks - 1));
		assertEquals(cancelled, s.run(click));
		assertEquals("> tick 1\n> " + click + "\n", s.run("tick 1", click));
		// After the permission is granted, two clicks in a row both go through without any cancel
		// line.
		s.run("perm " + name + " lantanix.bypasscooldown");
		assertEquals("> " + click + "\n> " + click + "\n", s.run(click, click));
	}

	@Test
	void startBlockGivesTheKitOnce() throws Exception {
		Session s = kit("Kim");
		assertTrue(s.run("show Kim").endsWith("\nslot 0: STICK x1 \"" + c("&6Knockback Stick") + "\" {KNOCKBACK=1, DAMAGE_ALL=1}\nslot 1: BOW x1 \"" + c("&6Bow")
				+ "\" {ARROW_INFINITE=1, DAMAGE_ALL=1}\nslot 2: FEATHER x1 \"" + c("&bSpeed") + "\"\nslot 3: STAINED_CLAY x64 \"" + c("&eBlocks")
				+ "\"\nslot 8: ENDER_PEARL x1 \"" + c("&5Ender Pearl") + "\"\nslot 27: ARROW x1\n"));
		// Slot 0 is emptied and the player moves to 0.5 64 0.7, which floors to the same block 0
		// 64 0; no new stick appears there, so the kit is given only once.
		Session.player("Kim").getInventory().setItem(0, null);
		assertFalse(s.run("move Kim 0.5 64 0.7", "show Kim").contains("slot 0"));
	}

	@Test
	void bowCooldown() throws Exception {
		Session s = kit("Bo");
		// The first click is not cancelled; it is the use that starts the 100-tick cooldown.
		assertEquals("> click Bo 1\n", s.run("click Bo 1"));
		assertCooldown(s, "Bo", 1, 100);
	}

	@Test
	void enderPearlCooldownGivesThePearlBack() throws Exception {
		Session s = kit("Pia");
		assertEquals("> click Pia 8\n", s.run("click Pia 8"));
		assertCooldown(s, "Pia", 8, 200);
		// The bypassed clicks ran 200 ticks after the first click; the pearl is back in slot 8
		// exactly 200 ticks after them, and not after 199.
		Player pia = Session.player("Pia");
		pia.getInventory().setItem(8, null);
		s.run("tick 199");
		assertNull(pia.getInventory().getItem(8));
		s.run("tick 1");
		assertEquals("ENDER_PEARL x1 \"" + c("&5Ender Pearl") + "\"", String.valueOf(pia.getInventory().getItem(8)));
	}

	@Test
	void speedFeather() throws Exception {
		Session s = kit("Fay");
		// The click gives Speed with amplifier 2 for 100 ticks; the item then has a 160-tick
		// cooldown.
		assertTrue(s.run("click Fay 2", "show Fay").endsWith("\neffect SPEED amplifier 2, 100 ticks left\n"));
		assertCooldown(s, "Fay", 2, 160);
	}

	@Test
	void placedBlocksDecay() throws Exception {
		Session s = new Session(folder);
		// The clay is placed at tick 0: it keeps data 0 through tick 259, takes data 4 at tick
		// 260, data 14 at tick 280 and becomes AIR at tick 300.
		s.run("join Pat", "place Pat 3 64 3 STAINED_CLAY", "tick 259");
		assertEquals("> block 3 64 3\nblock 3 64 3: STAINED_CLAY data 0\n> tick 1\n> block 3 64 3\nblock 3 64 3: STAINED_CLAY data 4\n> tick 20\n> block 3 64 3\n"
				+ "block 3 64 3: STAINED_CLAY data 14\n> tick 20\n> block 3 64 3\nblock 3 64 3: AIR data 0\n",
				s.run("block 3 64 3", "tick 1", "block 3 64 3", "tick 20", "block 3 64 3", "tick 20", "block 3 64 3"));
	}

	@Test
	void antiBreakFollowsTheSetting() throws Exception {
		Session s = new Session(folder);
		s.run("join Abe", "block 0 63 0 GOLD_BLOCK");
		assertEquals("> break Abe 0 63 0\ncancelled\n", s.run("break Abe 0 63 0"));
		// A second Session in its own folder, with AntiBreak turned off in config.yml, lets the
		// same break through, so the gold block turns to AIR.
		Session off = Session.with(new File(folder, "off"), "Settings.AntiBreak.enabled", false);
		assertTrue(off.run("join Abe", "block 0 63 0 GOLD_BLOCK", "break Abe 0 63 0", "block 0 63 0").endsWith("\nblock 0 63 0: AIR data 0\n"));
	}

	@Test
	void dropIsCancelled() throws Exception {
		Session s = kit("Dee");
		assertEquals("> drop Dee 0\ncancelled\n", s.run("drop Dee 0"));
	}

	@Test
	void inventoryClickIsCancelled() throws Exception {
		Session s = kit("Ivy");
		assertEquals("> invclick Ivy 0\ncancelled\n", s.run("invclick Ivy 0"));
	}
}
