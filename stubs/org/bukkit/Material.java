// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit;

/** A few of a server's materials, enough to give common items. */
public enum Material {
	STONE, DIRT, COBBLESTONE, OAK_LOG, TORCH, BREAD, APPLE, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD,
	DIAMOND_BLOCK, EMERALD_BLOCK, DIAMOND_SWORD, DIAMOND_PICKAXE, BOW, ARROW;

	/** The material with exactly this name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
