// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	/** Adds the items; returns those that did not fit, by their index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
