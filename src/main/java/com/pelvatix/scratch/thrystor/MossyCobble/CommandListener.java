/*
 * Parses the two-word admin subcommands that switch the three spread flags held in MossyCobble,
 * but only for player senders with mossycobble.admin. A true result tells MossyCobble.onCommand to
 * write the flags back to the config, while false means nothing changed.
 */
package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Listens for Commands, hopefully
 */

public class CommandListener {
	/**
	 * The sender must be a Player and there must be at least two args. Console senders, short
	 * input, a missing permission, an unknown first word, or a second word other than true or
	 * false (case ignored) all return false. Words past the second are ignored; for example,
	 * "brick FALSE" calls setMossSpread(1, false).
	 */
	public boolean command(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player;
		if (sender instanceof Player) {
			player = (Player) sender; 
		} else {
			return false;
		}
		if (args.length < 2) {
			return false;
		}
		if(player.hasPermission("mossycobble.admin")) {
			if(args[0].equalsIgnoreCase("cobble")) {
				if(args[1].equalsIgnoreCase("true")) {
					MossyCobble.setMossSpread(0, true);
					sender.sendMessage("Moss now spreads on cobblestone!");
					return true;
				} else if(args[1].equalsIgnoreCase("false")) {
					MossyCobble.setMossSpread(0, false);
					sender.sendMessage("Moss no longer spreads on cobblestone.");
					return true;
				} else {
					return false;
				}
			} else if(args[0].equalsIgnoreCase("brick")) {
				if(args[1].equalsIgnoreCase("true")) {
					MossyCobble.setMossSpread(1, true);
					sender.sendMessage("Moss now spreads on stone bricks!");
					return true;
				} else if(args[1].equalsIgnoreCase("false")) {
					MossyCobble.setMossSpread(1, false);
					sender.sendMessage("Moss no longer spreads on stone bricks.");
					return true;
				} else {
					return false;
				}
			} else if(args[0].equalsIgnoreCase("silverfish")) {
				if(args[1].equalsIgnoreCase("true")) {
					MossyCobble.setMossSpread(2, true);
					sender.sendMessage("Hidden silverfish will spread!");
					return true;
				} else if(args[1].equalsIgnoreCase("false")) {
					MossyCobble.setMossSpread(2, false);
					sender.sendMessage("Hidden silverfish will not spread.");
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		return false;
	}

}
