// Stand-in for Bukkit's Player: a name, its permissions and the item in its hand.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * A player on the stand-in server, whose messages go to the server's output.
 */
public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final Collection<String> permissions;
	private ItemStack itemInHand;
	
	public Player(Server server, String name, Collection<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}
	
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	@Override
	public void sendMessage(String message) {
		server.sendMessage("[to " + name + "] " + message);
	}
	
	public ItemStack getItemInHand() {
		return itemInHand;
	}
	
	/**
	 * @param item the new stack in hand; null empties the hand
	 */
	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
