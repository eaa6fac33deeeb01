// Stand-in for Bukkit's BlockPlaceEvent: a block has been placed in the world.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * A placement, called once the block is in the world.
 */
public class BlockPlaceEvent extends Event {
	private final Block block;
	
	public BlockPlaceEvent(Block block) {
		this.block = block;
	}
	
	public Block getBlock() {
		return block;
	}
}
