/*
 * Teleports the sender to a named online player, or, with syvelor.tp.others as well, moves one
 * named player to another; a bare /tp prints usage. A name that finds no player stops the command
 * with a message before any teleport.
 */
package com.pellelin.command2;

import com.pellelin.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Command /tp.
 * 
 * Allows the user to teleport to another player on condition.
 * 
 * */

public class CommandTP implements CommandExecutor {
	
	private main plugin;
	
	public CommandTP(main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Silences the deprecation of looking up players by name with getPlayer(String).
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		Player p = (Player) s;
		if(l.equalsIgnoreCase("tp") || l.equalsIgnoreCase("stp") || l.equalsIgnoreCase("teleport")) {
			if(s.hasPermission("syvelor.tp")){
				if(args.length == 0) {
					p.sendMessage("§bUsage: ");
					p.sendMessage("§b/tp §c<Player> <target>");
					p.sendMessage("§bOR /tp §c<player>");
				} else if(args.length == 1) {
					Player t = p.getServer().getPlayer(args[0]);
					if(t == null) {
						p.sendMessage("§cUh oh, §3player not found.");
						return true;
					}
					p.teleport(t.getLocation());
					p.sendMessage("§bTeleporting you to §c" + t.getName());
				} else if(s.hasPermission("syvelor.tp.others") && args.length == 2) {
						Player t = p.getServer().getPlayer(args[0]);
						Player destination = p.getServer().getPlayer(args[1]);
						if(t == null || destination == null) {
							p.sendMessage("§cUh oh, §3one of these player(s) isn't online.");
							return true;
						}
						// The first argument is moved and the second is the destination, e.g. /tp
						// A B sends A to B.
						t.teleport(destination.getLocation());
						p.sendMessage("§bTeleporting §c" + t.getName() + "§b to §c" + destination.getName());
				}
			}else {
				p.sendMessage(plugin.getConfig().getString("noAccess"));
			}

		}
		return true;
	}
}
