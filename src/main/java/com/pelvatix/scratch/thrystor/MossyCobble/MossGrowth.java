/*
 * Static helpers that edit the direct neighbours of a given block in place, called from the
 * right-click and vine listeners. growMoss reads the spread flags and the player's permissions
 * itself, while spreadSilverfish and the two vine methods check none and rely on their callers
 * having done so. No method looks past the blocks touching the given one, so one call never
 * spreads anything further than one block away.
 */
package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

/**
 * Class to set blocks to their mossy source.
 */
public abstract class MossGrowth {
	
	/**
	 * Grows moss around a given moss source
	 * @param block The block to grow moss around.
	 * @param player The player in question, who grows moss.
	 */
	public static void growMoss(Block block, Player player) {
		// getMossSpread builds a new array on each call, so the flag is read fresh here; this
		// branch needs both that flag and the mossycobble.cobble permission. Neighbours of type ID
		// 4 on all six faces become type ID 48.
		if(MossyCobble.getMossSpread()[0] && player.hasPermission("mossycobble.cobble")) {
			if(block.getRelative(BlockFace.NORTH).getTypeId() == 4) {
				block.getRelative(BlockFace.NORTH).setTypeId(48);				
			}
			if(block.getRelative(BlockFace.EAST).getTypeId() == 4) {
				block.getRelative(BlockFace.EAST).setTypeId(48);				
			}
			if(block.getRelative(BlockFace.SOUTH).getTypeId() == 4) {
				block.getRelative(BlockFace.SOUTH).setTypeId(48);				
			}
			if(block.getRelative(BlockFace.WEST).getTypeId() == 4) {
				block.getRelative(BlockFace.WEST).setTypeId(48);				
			}
			if(block.getRelative(BlockFace.UP).getTypeId() == 4) {
				block.getRelative(BlockFace.UP).setTypeId(48);				
			}
			if(block.getRelative(BlockFace.DOWN).getTypeId() == 4) {
				block.getRelative(BlockFace.DOWN).setTypeId(48);				
			}
		}
		// This runs independently of the branch above, so with both flags and permissions, both
		// changes happen in one call. Neighbours of type ID 98 keep their type and get data value
		// 1, after which their state is fetched and updated.
		if(MossyCobble.getMossSpread()[1] && player.hasPermission("mossycobble.brick")) {
			if(block.getRelative(BlockFace.NORTH).getTypeId() == 98) {
				block.getRelative(BlockFace.NORTH).setData((byte) 1);	
				block.getRelative(BlockFace.NORTH).getState().update();
			}
			if(block.getRelative(BlockFace.EAST).getTypeId() == 98) {
				block.getRelative(BlockFace.EAST).setData((byte) 1);	
				block.getRelative(BlockFace.EAST).getState().update();
			}
			if(block.getRelative(BlockFace.SOUTH).getTypeId() == 98) {
				block.getRelative(BlockFace.SOUTH).setData((byte) 1);	
				block.getRelative(BlockFace.SOUTH).getState().update();
			}
			if(block.getRelative(BlockFace.WEST).getTypeId() == 98) {
				block.getRelative(BlockFace.WEST).setData((byte) 1);	
				block.getRelative(BlockFace.WEST).getState().update();
			}
			if(block.getRelative(BlockFace.UP).getTypeId() == 98) {
				block.getRelative(BlockFace.UP).setData((byte) 1);	
				block.getRelative(BlockFace.UP).getState().update();
			}
			if(block.getRelative(BlockFace.DOWN).getTypeId() == 98) {
				block.getRelative(BlockFace.DOWN).setData((byte) 1);	
				block.getRelative(BlockFace.DOWN).getState().update();
			}
		}
	}
	
	/**
	 * Grows silverfish around a given silverfish block
	 * @param block The silverfish block to spread from.
	 */
	public static void spreadSilverfish(Block block) {
		// Three passes run over all six faces, in this order: type ID 4 becomes 97 with data 1,
		// type ID 98 becomes 97 with data 2, and type ID 1 becomes 97 with data 0, each with
		// physics applied. A block changed in an earlier pass is now 97, so a later pass never
		// matches it again.
		if(block.getRelative(BlockFace.NORTH).getTypeId() == 4) {
			block.getRelative(BlockFace.NORTH).setTypeIdAndData(97, (byte)1, true);
		}
		if(block.getRelative(BlockFace.SOUTH).getTypeId() == 4) {
			block.getRelative(BlockFace.SOUTH).setTypeIdAndData(97, (byte)1, true);
		}
		if(block.getRelative(BlockFace.EAST).getTypeId() == 4) {
			block.getRelative(BlockFace.EAST).setTypeIdAndData(97, (byte)1, true);
		}
		if(block.getRelative(BlockFace.WEST).getTypeId() == 4) {
			block.getRelative(BlockFace.WEST).setTypeIdAndData(97, (byte)1, true);
		}
		if(block.getRelative(BlockFace.UP).getTypeId() == 4) {
			block.getRelative(BlockFace.UP).setTypeIdAndData(97, (byte)1, true);
		}
		if(block.getRelative(BlockFace.DOWN).getTypeId() == 4) {
			block.getRelative(BlockFace.DOWN).setTypeIdAndData(97, (byte)1, true);
		}
		// A neighbour of type ID 98 is replaced whatever its data value, so one carrying data 1
		// also ends as 97 with data 2.
		if(block.getRelative(BlockFace.NORTH).getTypeId() == 98) {
			block.getRelative(BlockFace.NORTH).setTypeIdAndData(97, (byte)2, true);
		}
		if(block.getRelative(BlockFace.SOUTH).getTypeId() == 98) {
			block.getRelative(BlockFace.SOUTH).setTypeIdAndData(97, (byte)2, true);
		}
		if(block.getRelative(BlockFace.EAST).getTypeId() == 98) {
			block.getRelative(BlockFace.EAST).setTypeIdAndData(97, (byte)2, true);
		}
		if(block.getRelative(BlockFace.WEST).getTypeId() == 98) {
			block.getRelative(BlockFace.WEST).setTypeIdAndData(97, (byte)2, true);
		}
		if(block.getRelative(BlockFace.UP).getTypeId() == 98) {
			block.getRelative(BlockFace.UP).setTypeIdAndData(97, (byte)2, true);
		}
		if(block.getRelative(BlockFace.DOWN).getTypeId() == 98) {
			block.getRelative(BlockFace.DOWN).setTypeIdAndData(97, (byte)2, true);
		}
		// The calling listener consumes the held item whether or not any neighbour matched in
		// these passes.
		if(block.getRelative(BlockFace.NORTH).getTypeId() == 1) {
			block.getRelative(BlockFace.NORTH).setTypeIdAndData(97, (byte)0, true);
		}
		if(block.getRelative(BlockFace.SOUTH).getTypeId() == 1) {
			block.getRelative(BlockFace.SOUTH).setTypeIdAndData(97, (byte)0, true);
		}
		if(block.getRelative(BlockFace.EAST).getTypeId() == 1) {
			block.getRelative(BlockFace.EAST).setTypeIdAndData(97, (byte)0, true);
		}
		if(block.getRelative(BlockFace.WEST).getTypeId() == 1) {
			block.getRelative(BlockFace.WEST).setTypeIdAndData(97, (byte)0, true);
		}
		if(block.getRelative(BlockFace.UP).getTypeId() == 1) {
			block.getRelative(BlockFace.UP).setTypeIdAndData(97, (byte)0, true);
		}
		if(block.getRelative(BlockFace.DOWN).getTypeId() == 1) {
			block.getRelative(BlockFace.DOWN).setTypeIdAndData(97, (byte)0, true);
		}
	}
	
	/**
	 * Checks if vine has grown next cobblestone, and makes it moss cobblestone
	 * @param vine: vine block to check the surrounding block of.
	 */
	public static void vineGrowMossCobble(Block vine) {
		// Only an exact data value of 1, 2, 4 or 8 matches, mapped to south, west, north and east;
		// a vine with several bits set, for example data 3, matches no test. Both vine listeners
		// call this after their own flag checks, and the growth listener writes the new vine state
		// first so that getData sees the grown vine.
		if (vine.getData() == 0x01 && vine.getRelative(BlockFace.SOUTH).getType() == Material.COBBLESTONE) {
            vine.getRelative(BlockFace.SOUTH).setType(Material.MOSSY_COBBLESTONE);
        }
        if (vine.getData() == 0x02 && vine.getRelative(BlockFace.WEST).getType() == Material.COBBLESTONE) {
            vine.getRelative(BlockFace.WEST).setType(Material.MOSSY_COBBLESTONE);
        }
        if (vine.getData() == 0x04 && vine.getRelative(BlockFace.NORTH).getType() == Material.COBBLESTONE) {
            vine.getRelative(BlockFace.NORTH).setType(Material.MOSSY_COBBLESTONE);
        }
        if (vine.getData() == 0x08 && vine.getRelative(BlockFace.EAST).getType() == Material.COBBLESTONE) {
            vine.getRelative(BlockFace.EAST).setType(Material.MOSSY_COBBLESTONE);
        }
	}
	
	/**
	 * Checks if vine has grown next to stone brick, and makes it mossy stone brick
	 * @param vine: vine block to check the surrounding block of.
	 */
	public static void vineGrowMossBrick(Block vine) {
		// This uses the same data-to-face mapping as vineGrowMossCobble, but the brick keeps its
		// type; only its data becomes 1, overwriting any earlier value, followed by a state
		// update.
		if (vine.getData() == 0x01 && vine.getRelative(BlockFace.SOUTH).getType() == Material.SMOOTH_BRICK) {
            vine.getRelative(BlockFace.SOUTH).setData((byte) 1);
            vine.getRelative(BlockFace.SOUTH).getState().update();
        }
        if (vine.getData() == 0x02 && vine.getRelative(BlockFace.WEST).getType() == Material.SMOOTH_BRICK) {
            vine.getRelative(BlockFace.WEST).setData((byte) 1);
            vine.getRelative(BlockFace.WEST).getState().update();
        }
        if (vine.getData() == 0x04 && vine.getRelative(BlockFace.NORTH).getType() == Material.SMOOTH_BRICK) {
            vine.getRelative(BlockFace.NORTH).setData((byte) 1);
            vine.getRelative(BlockFace.NORTH).getState().update();
        }
        if (vine.getData() == 0x08 && vine.getRelative(BlockFace.EAST).getType() == Material.SMOOTH_BRICK) {
            vine.getRelative(BlockFace.EAST).setData((byte) 1);
            vine.getRelative(BlockFace.EAST).getState().update();
        }
	}
}
