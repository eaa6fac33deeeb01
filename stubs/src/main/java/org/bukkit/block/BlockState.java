// Stand-in for Bukkit's BlockState: a snapshot of a block's type id and data.
package org.bukkit.block;

/**
 * A type id and data for one block, written to it by update().
 */
public class BlockState {
	private final Block block;
	private final int typeId;
	private final byte data;
	
	public BlockState(Block block, int typeId, byte data) {
		this.block = block;
		this.typeId = typeId;
		this.data = data;
	}
	
	public Block getBlock() {
		return block;
	}
	
	/**
	 * Writes this snapshot to its block.
	 */
	public void update() {
		block.setTypeIdAndData(typeId, data, true);
	}
}
