// Stand-in for Bukkit's PluginManager: records listeners' handlers and calls them with events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hands each event to the handlers that take it, lowest priority first.
 */
public class PluginManager {
	
	/**
	 * One recorded handler method and the listener that holds it.
	 */
	private record Registration(EventPriority priority, boolean ignoreCancelled, Listener listener, Method method) {
	}
	
	private final List<Registration> registrations = new ArrayList<>();
	
	/**
	 * Records each @EventHandler method of the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) {
				registrations.add(new Registration(handler.priority(), handler.ignoreCancelled(), listener, method));
			}
		}
		registrations.sort(Comparator.comparing(Registration::priority));
	}
	
	/**
	 * Calls every recorded handler whose parameter the event is an instance of, but not one that
	 * ignores cancelled events once the event is cancelled.
	 */
	public void callEvent(Event event) {
		for (Registration registration : registrations) {
			if (registration.method().getParameterTypes()[0].isInstance(event)
					&& !(registration.ignoreCancelled() && event.isCancelled())) {
				try {
					registration.method().invoke(registration.listener(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
