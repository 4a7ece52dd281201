package com.dalvodex.pellelin.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class BanListener {
	
	@EventHandler
	public void banLog(PlayerJoinEvent e) {
	}
}
