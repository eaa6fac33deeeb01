// Stand-in for Bukkit's Command: a plug-in's command as its plugin.yml names it.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command of a plug-in, with its usage.
 */
public class Command {
	private final String name;
	private final String usage;
	private final JavaPlugin plugin;
	
	public Command(String name, String usage, JavaPlugin plugin) {
		this.name = name;
		this.usage = usage;
		this.plugin = plugin;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Hands the command to its plug-in; where it returns false, the sender gets the usage.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!plugin.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
