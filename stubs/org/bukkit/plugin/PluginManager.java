// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/** From now on the listener's @EventHandler methods get the events that the server calls. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
