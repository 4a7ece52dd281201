/*
 * On each player join, reads a reason stored under the player's name in the given BanData and logs
 * it; the join itself goes ahead.
 */
package com.dalvodex.pellelin.Listener;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import syvelor.util.BanData;

public class BanListener implements Listener {
	
	private BanData bans;
	
	public BanListener(BanData bans) {
		this.bans = bans;
	}
	
	@EventHandler
	public void banLog(PlayerJoinEvent e) {
		// A null result means no entry is stored for that name.
		String reason = bans.getData().getString(e.getPlayer().getName());
		if (reason != null)
			Bukkit.getServer().getLogger().info("[Syvelor] " + e.getPlayer().getName() + " joined with a ban for: " + reason);
	}
}
