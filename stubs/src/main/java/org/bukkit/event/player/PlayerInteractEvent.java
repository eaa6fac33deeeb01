// Stand-in for Bukkit's PlayerInteractEvent: a player clicks a block with what it holds.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * A player's click on a block, with the item in its hand, if any.
 */
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Action action;
	private final ItemStack item;
	private final Block clickedBlock;
	
	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clickedBlock) {
		this.player = player;
		this.action = action;
		this.item = item;
		this.clickedBlock = clickedBlock;
	}
	
	public boolean hasBlock() {
		return clickedBlock != null;
	}
	
	public boolean hasItem() {
		return item != null;
	}
	
	public Action getAction() {
		return action;
	}
	
	public ItemStack getItem() {
		return item;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public Block getClickedBlock() {
		return clickedBlock;
	}
}
