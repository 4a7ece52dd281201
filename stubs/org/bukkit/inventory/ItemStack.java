// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;

	/** One item of this material. */
	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
