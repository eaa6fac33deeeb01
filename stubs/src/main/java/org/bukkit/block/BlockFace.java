// Stand-in for Bukkit's BlockFace: the six faces of a block, each with its offset.
package org.bukkit.block;

/**
 * A face of a block and the offset to the block beside it.
 */
public enum BlockFace {
	NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);
	
	final int modX, modY, modZ;
	
	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
