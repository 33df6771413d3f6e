/* Stand-in for the Bukkit API's Event, with the event types and priorities the plugin registers by; a listener may cancel an event. */
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		BLOCK_PLACE, PLAYER_BUCKET_EMPTY
	}

	public enum Priority {
		Highest
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
