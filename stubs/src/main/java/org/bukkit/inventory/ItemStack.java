/* Stand-in for the Bukkit API's ItemStack: the item a player holds. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}
}
