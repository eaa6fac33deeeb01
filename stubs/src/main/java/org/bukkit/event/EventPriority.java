// Stand-in for Bukkit's EventPriority: handlers are called from the first to the last.
package org.bukkit.event;

/**
 * When a handler is called, in order.
 */
public enum EventPriority {
	NORMAL, MONITOR
}
