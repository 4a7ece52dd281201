/*
 * Sets or clears a player's display name. One argument renames the sender, two rename the named
 * online player, and the word off restores the real name. Self nicknames get the nicknamePrefix
 * config text in front, while nicknames given to others do not; & colour codes are translated in
 * both. The base permission is syvelor.nickname, and renaming others also needs
 * syvelor.nickname.others.
 */
package com.pellelin.command4;

import com.pellelin.main.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandNickname implements CommandExecutor{
	
	private main plugin;
	
	public CommandNickname(main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
	
		
		if (label.equalsIgnoreCase("nick") || label.equalsIgnoreCase("nickname") || label.equalsIgnoreCase("snick") || label.equalsIgnoreCase("snickname")) {
			
			if (sender.hasPermission("syvelor.nickname")) {
				
				// Checks if the length of the command is 0
				
				if (args.length == 0) {
					Player player = (Player) sender;
					player.sendMessage("§bUsage:");
					player.sendMessage("§b/nickname §c<nickname> [player=you]");
				}
				
				// Checks if the length of the command is 1
				
				else if (args.length == 1) {
					Player player = (Player) sender;

					
					if (args[0].equalsIgnoreCase("off")) {
						// Clearing sets the display name to a reset code plus the account name, so
						// no colour from an earlier nickname carries over.
						player.setDisplayName(ChatColor.RESET + player.getName());
						player.sendMessage("§bYou no longer have a nickname.");
					}
					
					else {
						ChatColor reset = ChatColor.RESET;
						
						// The reset code is appended so text after the name is not coloured by the
						// nickname, e.g. prefix ~ and argument &cBob give ~ followed by red Bob,
						// then a reset.
						player.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("nicknamePrefix") + args[0] + reset));
						player.sendMessage("§bYour nickname was set to " + player.getDisplayName());
					}
				}
				
				// Checks if the length of the command is 2 (AKA 2 arguments)
				
				else if (args.length == 2) {

					
					// Naming another player needs the extra syvelor.nickname.others
					// permission.
					if (sender.hasPermission("syvelor.nickname.others")) {
					Player player = (Player) sender;
					// Null when no online player matches args[1], which is why each branch below
					// checks it before use.
					Player player1 = player.getServer().getPlayer(args[1]);
					
					if (args[0].equalsIgnoreCase("off")) {
						if (!(player1 == null)) {
							player.sendMessage(ChatColor.RED + player1.getName() + " §bno longer has a nickname.");
							player1.setDisplayName(ChatColor.RESET + player1.getName());
						}
						else {
							player.sendMessage("§cUh oh, §3player not found.");
						}
					}
					
					
					else {
						if (!(player1 == null)) {
							// The target is told of the new name as well as the sender, who sees
							// it in the line below.
							player1.setDisplayName(ChatColor.translateAlternateColorCodes('&', args[0] + ChatColor.RESET));
							player.sendMessage(ChatColor.RED + player1.getName() + "'s §bnickname was changed to " + player1.getDisplayName());
							player1.sendMessage("§bYour nickname was set to " + player1.getDisplayName());
						}
						else {
							player.sendMessage("§cUh oh, §3player not found.");
						}
						
						
				}
				}
					else {
						Player player = (Player) sender;
						player.sendMessage("§cYou aren't allowed to nickname others!");
					}
				}
			}
				
				else {
					Player player = (Player) sender;
					player.sendMessage(plugin.getConfig().getString("noAccess"));
				}
			}
			
			// More than two arguments match no branch and end here with no reply.
			return true;
		}

}
