// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: tasks run when the server's ticks
// reach them, in the order they were scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		final int id;
		final Runnable runnable;
		final long period;
		long due;

		Task(int id, Runnable runnable, long due, long period) {
			this.id = id;
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	public long getCurrentTick() {
		return currentTick;
	}

	/**
	 * Runs once after delay ticks; delay 0 runs on the next tick.
	 */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(++lastId, task, currentTick + Math.max(delay, 1), 0));
		return lastId;
	}

	/**
	 * Runs after delay ticks, then every period ticks.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastId, task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
		return lastId;
	}

	/**
	 * Advances the server by ticks ticks; a task that throws is reported in one line.
	 */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task t : new ArrayList<Task>(tasks)) {
				if (t.due > currentTick) {
					continue;
				}
				if (t.period > 0) {
					t.due += t.period;
				} else {
					tasks.remove(t);
				}
				try {
					t.runnable.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().print("[error] Task #" + t.id + " threw " + e);
				}
			}
		}
	}
}
