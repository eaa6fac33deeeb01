// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, with its server, logger and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * The base of a plug-in's main class, which the server creates, hands what it needs, and enables.
 */
public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private Map<String, Object> defaults;
	private FileConfiguration config;
	private Logger logger;
	
	/**
	 * Hands the plug-in its server, name, data folder and config defaults, before it is enabled.
	 */
	public void init(Server server, String name, File dataFolder, Map<String, Object> defaults) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.defaults = defaults;
		logger = new Logger(name, null) {
		};
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				server.sendMessage("[" + name + "] " + record.getMessage());
			}
			
			@Override
			public void flush() {
			}
			
			@Override
			public void close() {
			}
		});
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
	
	public Server getServer() {
		return server;
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	
	/**
	 * Reads config.yml from the data folder (no file: no values), over the defaults.
	 */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			config = new FileConfiguration(Server.readYaml(file.exists() ? new FileInputStream(file) : null), defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Writes the values, not the defaults, to config.yml in the data folder.
	 */
	public void saveConfig() {
		dataFolder.mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(new File(dataFolder, "config.yml"))) {
			new Yaml(options).dump(getConfig().getValues(), writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
