// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit;

public interface World {

	String getName();

	Location getSpawnLocation();

	boolean setSpawnLocation(int x, int y, int z);
}
