// Stand-in for Bukkit's Block: one position in the stand-in server's world, with a type id and a data byte.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Server;

/**
 * A block of the stand-in server's world; 0:0, air, until something is set.
 */
public class Block {
	private final Server server;
	private final int x, y, z;
	private int typeId;
	private byte data;
	
	public Block(Server server, int x, int y, int z) {
		this.server = server;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * @return the block beside this one on that face
	 */
	public Block getRelative(BlockFace face) {
		return server.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}
	
	public int getTypeId() {
		return typeId;
	}
	
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	
	public byte getData() {
		return data;
	}
	
	public void setData(byte data) {
		this.data = data;
	}
	
	/**
	 * Sets type and data at once; the stand-in has no physics to apply.
	 */
	public void setTypeIdAndData(int typeId, byte data, boolean applyPhysics) {
		this.typeId = typeId;
		this.data = data;
	}
	
	/**
	 * @return the Material of this block's id, or null where it has none
	 */
	public Material getType() {
		return Material.getMaterial(typeId);
	}
	
	public void setType(Material type) {
		typeId = type.getId();
	}
	
	/**
	 * @return a snapshot of this block's type and data
	 */
	public BlockState getState() {
		return new BlockState(this, typeId, data);
	}
}
