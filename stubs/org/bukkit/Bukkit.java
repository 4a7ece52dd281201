// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/** A real server sets itself once; the stand-in server sets itself at each start. */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
