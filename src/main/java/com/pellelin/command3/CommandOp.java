package com.pellelin.command3;

import com.pellelin.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Grants or removes operator status for the op, sop, deop and sdeop labels, from a player or the
 * console.
 */
public class CommandOp implements CommandExecutor{
	
	private main plugin;
	
	public CommandOp(main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * The two label blocks are separate ifs, but a label can only match one of them.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (label.equalsIgnoreCase("op") || label.equalsIgnoreCase("sop")) {
			// Checks if the sender is a player
			
				if (sender instanceof Player) {
				Player player = (Player) sender;
				// A player lacking syvelor.op is kicked, not just told, using the
				// noPermForOp config text.
				if (player.hasPermission("syvelor.op")) {
				
					// Checks if the length of the command is 0
					
					if (args.length == 0) {
						player.sendMessage("§7Usage: ");
						player.sendMessage("§7§l/op §4<§cplayer§4>");
					}
					
					// Checks if the length of the command is 1
					
					else if (args.length == 1) {
						// getPlayer returns null when no online player matches.
						Player player1 = player.getServer().getPlayer(args[0]);
						
						if (player1 == null) {
							player.sendMessage("§cUh oh, §3player not found.");
							return true;
						}
						player1.setOp(true);
						player.sendMessage("§7The player §c" + player1.getName() + " §7has been opped.");
						
					}
					
					}
					
					// If the player has no access, they get kicked with a configured message
					
					
					else {
						player.kickPlayer(plugin.getConfig().getString("noPermForOp"));
					}
				}
			
			// Checks if the sender is not a player
			
			else if (!(sender instanceof Player)) {
				
				// Checks if the length of the command is 0
				
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GRAY + "Usage: ");
					sender.sendMessage(ChatColor.GRAY + "/op" + ChatColor.DARK_RED + " <player>");
				}
				
				// Checks if the length of the command is 1
				
				else if (args.length == 1) {
					// Console path: Bukkit.getServer() is used because no player is at hand.
					Player player1 = Bukkit.getServer().getPlayer(args[0]);
					
					if (player1 == null) {
						sender.sendMessage("§cUh oh, §3player not found.");
						return true;
					}
					player1.setOp(true);
					sender.sendMessage(ChatColor.GRAY + "The player " + ChatColor.RED + player1.getName() + ChatColor.GRAY + " has been opped.");
				}
			}
		}
		
		if (label.equalsIgnoreCase("deop") || label.equalsIgnoreCase("sdeop")) {
			
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if(sender.hasPermission("syvelor.deop")) {
					if (args.length == 0) {
						player.sendMessage("§7Usage: ");
						player.sendMessage("§7§l/deop §4<§cplayer§4>");
					}
					
					else if (args.length == 1) {
						// Same null case as the op path.
						Player player1 = Bukkit.getServer().getPlayer(args[0]);
						
						if (player1 == null) {
							player.sendMessage("§cUh oh, §3player not found.");
							return true;
						}
						player.sendMessage("§7The player §c" + player1.getName() + " §7has been deopped.");
						player1.setOp(false);
					}
				}
				else {
					// Missing syvelor.deop kicks the player with the noPermForDeop config
					// text.
					player.kickPlayer(plugin.getConfig().getString("noPermForDeop"));
				}
			}
			
			else if (!(sender instanceof Player)) {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GRAY + "Usage: ");
					sender.sendMessage(ChatColor.GRAY + "/deop" + ChatColor.DARK_RED + " <player>");
				}
				
				else if (args.length == 1) {
					Player player1 = Bukkit.getServer().getPlayer(args[0]);
					
					if (player1 == null) {
						sender.sendMessage("§cUh oh, §3player not found.");
						return true;
					}
					sender.sendMessage(ChatColor.GRAY + "The player " + ChatColor.RED + player1.getName() + ChatColor.GRAY + " has been deopped.");
					player1.setOp(false);
				}
			}
		}
		
		return true;
	}

}
