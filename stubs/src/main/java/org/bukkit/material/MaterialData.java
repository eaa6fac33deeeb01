// Stand-in for Bukkit's MaterialData: an item's data value as a byte.
package org.bukkit.material;

/**
 * The data value of an item.
 */
public class MaterialData {
	private final byte data;
	
	public MaterialData(byte data) {
		this.data = data;
	}
	
	public byte getData() {
		return data;
	}
}
