// Stand-in for Bukkit's BlockGrowEvent: a block is about to grow into a new state.
package org.bukkit.event.block;

import org.bukkit.block.BlockState;
import org.bukkit.event.Event;

/**
 * A growth, called before the new state is applied.
 */
public class BlockGrowEvent extends Event {
	private final BlockState newState;
	
	public BlockGrowEvent(BlockState newState) {
		this.newState = newState;
	}
	
	public BlockState getNewState() {
		return newState;
	}
}
