// Stand-in for Bukkit's FileConfiguration: a plug-in's config.yml values over the defaults in its jar.
package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Settings read by key; a key without a value falls back to the defaults.
 */
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	
	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}
	
	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}
	
	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}
	
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	/**
	 * @return the values set, without the defaults
	 */
	public Map<String, Object> getValues() {
		return values;
	}
	
	/**
	 * @return the value of that key, else its default
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}
}
