// Stand-in for Bukkit's CommandSender: whoever sends a command, the console or a player.
package org.bukkit.command;

/**
 * Sends commands and is told their answers.
 */
public interface CommandSender {
	
	/**
	 * Tells this sender a line of text.
	 */
	void sendMessage(String message);
}
