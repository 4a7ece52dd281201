package com.dalvodex.pellelin.Listener;

import com.pellelin.command1.CommandGod;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels damage to players who have god mode on (see CommandGod).
 */
public class GodListener implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Only players whose name is in CommandGod.godPlayers are spared; this listener never
		// cancels damage to other entities.
		if (e.getEntity() instanceof Player && CommandGod.godPlayers.contains(((Player) e.getEntity()).getName())) {
			e.setCancelled(true);
		}
	}
}
