// Stand-in for Bukkit's org.bukkit.event.Event: the base of all events; the cancellable ones are
// cancelled through setCancelled.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
