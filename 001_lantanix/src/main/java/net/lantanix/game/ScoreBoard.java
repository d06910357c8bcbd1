/*
 * Drives a per-player sidebar: createScoreboard starts a repeating main-thread task that, every
 * given number of ticks, builds a fresh scoreboard for each online player from the Scoreboard
 * settings and that player's stored kill, death and point totals. Nothing updates between runs, so
 * the display can lag the players file by up to one period.
 */
package net.lantanix.game;

import java.util.List;

import net.lantanix.Colors;
import net.lantanix.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreBoard implements Listener {

	Main pl;

	public ScoreBoard(Main pl) {
		this.pl = pl;
	}

	private int taskID;

	public void createScoreboard(int ticks) {
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

		// The first run is immediate (delay 0), and later runs follow every ticks.
		taskID = scheduler.scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				final YamlConfiguration scoreboard = pl.getScoreboard();
				for (final Player p : Bukkit.getOnlinePlayers()) {
					actualizarScoreboard(p, scoreboard);
				}
			}
		}, 0, ticks);

	}

	private void actualizarScoreboard(Player p, FileConfiguration config) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard scoreboard = manager.getNewScoreboard();

		// A new board per call keeps one player's values off another player's sidebar.
		Objective o = scoreboard.registerNewObjective("lantanix", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName(Colors.chatColor(config.getString("Scoreboard.title")));

		List<String> list = config.getStringList("Scoreboard.text");
		for (int i = 0; i < list.size(); i++) {

			int kills = pl.getPlayers().getInt("Players." + p.getName() + ".Kills");
			int deaths = pl.getPlayers().getInt("Players." + p.getName() + ".Deaths");
			int points = pl.getPlayers().getInt("Players." + p.getName() + ".Points");
			
			Score score = o.getScore(Colors.chatColor(list.get(i).replace("%player_name%", p.getName())
					.replace("%kills%", String.valueOf(kills)).replace("%deaths%", String.valueOf(deaths)).replace("%points%", String.valueOf(points))));

			// Earlier lines get higher scores, so the sidebar shows them first; e.g. three lines
			// score 3, 2 and 1. Lines that are identical after substitution share one entry.
			score.setScore(list.size() - i);
		}

		p.setScoreboard(scoreboard);
	}
}
