// Stand-in for Bukkit's org.bukkit.scoreboard.Objective: a titled list of scores by entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Objective {

	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	private DisplaySlot displaySlot;
	private String displayName;

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}

	/**
	 * Bukkit's Objective has no getEntries; there the Scoreboard lists the entries.
	 */
	public Set<String> getEntries() {
		return scores.keySet();
	}
}
