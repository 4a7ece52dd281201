// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	/** The online player with this name, or null. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	int getMaxPlayers();

	World getWorld(String name);

	OfflinePlayer getOfflinePlayer(String name);

	/** Sends the message to every online player and the console; returns how many players got it. */
	int broadcastMessage(String message);

	Logger getLogger();

	PluginManager getPluginManager();
}
