// Stand-in for Bukkit's EventHandler: marks a listener method that takes an event.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An event handler method, called in the order of its priority.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	
	EventPriority priority() default EventPriority.NORMAL;
	
	/**
	 * @return whether the handler is skipped for an event that is cancelled by then
	 */
	boolean ignoreCancelled() default false;
}
