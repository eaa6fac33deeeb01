// Stand-in for Bukkit's Material: only the block types that the plug-in names, each with its numeric id.
package org.bukkit;

/**
 * A block type with its numeric id.
 */
public enum Material {
	COBBLESTONE(4), MOSSY_COBBLESTONE(48), SMOOTH_BRICK(98), VINE(106);
	
	private final int id;
	
	Material(int id) {
		this.id = id;
	}
	
	/**
	 * @return the numeric id of this type
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * @return the type with that id, or null where none has it
	 */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
