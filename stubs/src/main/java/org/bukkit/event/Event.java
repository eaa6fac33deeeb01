// Stand-in for Bukkit's Event: an event that the server hands to handlers; here each one may be cancelled.
package org.bukkit.event;

/**
 * An event whose action the server does not take once it is cancelled.
 */
public abstract class Event {
	private boolean cancelled;
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
