// Stand-in for Bukkit's BlockState: a snapshot of a block's type id and data.
package org.bukkit.block;

import org.bukkit.Material;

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
	 * @return the Material of this snapshot's id, or null where it has none
	 */
	public Material getType() {
		return Material.getMaterial(typeId);
	}
	
	/**
	 * Writes this snapshot to its block, if the block still has its type.
	 */
	public void update() {
		update(false);
	}
	
	/**
	 * Writes this snapshot to its block, unless the block has another type by now and force is false.
	 * @return whether it was written
	 */
	public boolean update(boolean force) {
		if (!force && block.getTypeId() != typeId) {
			return false;
		}
		block.setTypeIdAndData(typeId, data, true);
		return true;
	}
}
