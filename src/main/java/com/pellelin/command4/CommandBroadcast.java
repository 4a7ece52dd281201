/*
 * Broadcasts the sender's words to the whole server under a formatted tag for any sender holding
 * syvelor.broadcast, console included, since the sender is never cast to a player.
 */
package com.pellelin.command4;

import com.pellelin.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandBroadcast implements CommandExecutor{
	
	private main plugin;
	
	public CommandBroadcast(main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		
		if (label.equalsIgnoreCase("broadcast") || label.equalsIgnoreCase("sbroadcast") || label.equalsIgnoreCase("sbc") || label.equalsIgnoreCase("bc")) {
			
		
				if (sender.hasPermission("syvelor.broadcast")) {
					if (args.length == 0) {
						sender.sendMessage(ChatColor.AQUA + "Usage:");
						sender.sendMessage(ChatColor.AQUA + "/broadcast " + ChatColor.RED + "<message>");
					}
					else if (args.length > 0) {
						// Each argument is appended with a trailing space, so args hi and all give
						// "hi all "; & colour codes typed by the sender are translated along with
						// the tag.
						String bc = "";
						for (String string : args) {
							bc += string + " ";
						}
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&6&l&k[&4&l&nBroadcast&6&l&k]&a&l " + bc));
						return true;
					}
				}
				
				else {
					sender.sendMessage(plugin.getConfig().getString("noAccess"));
				}
			}
		return true;
		}

}
