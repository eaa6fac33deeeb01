// Stand-in for Bukkit's ItemStack: an item id, an amount and a data value.
package org.bukkit.inventory;

import org.bukkit.material.MaterialData;

/**
 * A stack of one kind of item.
 */
public class ItemStack {
	private final int typeId;
	private final int amount;
	private final short data;
	
	public ItemStack(int typeId, int amount, short data) {
		this.typeId = typeId;
		this.amount = amount;
		this.data = data;
	}
	
	public int getTypeId() {
		return typeId;
	}
	
	public int getAmount() {
		return amount;
	}
	
	public MaterialData getData() {
		return new MaterialData((byte) data);
	}
}
