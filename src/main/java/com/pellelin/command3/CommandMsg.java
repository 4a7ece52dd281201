package com.pellelin.command3;

import com.pellelin.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a private message from the sending player to one online player and echoes it back to the
 * sender.
 */
public class CommandMsg implements CommandExecutor{
	
	private main plugin;
	
	public CommandMsg(main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Creates a variable for the player
		
		Player player = (Player) sender;
		
		if (label.equalsIgnoreCase("msg") || label.equalsIgnoreCase("smsg") || label.equalsIgnoreCase("tell") || label.equalsIgnoreCase("stell")) {
				
				if (sender.hasPermission("syvelor.msg")) {
				
					// Checks if the length of the command is 0 or 1
					
					if (args.length == 0 || args.length == 1) {
						player.sendMessage("§bUsage:");
						player.sendMessage("§b/msg §c<Player> <Message>");
					}
					
					// Checks if the length of the command is more than 1
					
					else if (args.length > 1) {
						Player player1 = player.getServer().getPlayer(args[0]);
						StringBuilder sb = new StringBuilder();
						
						// Words after the target are joined with single spaces; the trailing space
						// is trimmed when sent, e.g. "hi", "there" gives "hi there".
						for (int i = 1; i < args.length; i++) {
							sb.append(args[i] + " ");
						}
						
						// Both sides get the same line so the sender sees what was delivered.
						if (!(player1 == null)) {
							player1.sendMessage("§b[§9" + player.getName() + " §b-> §9" + player1.getName() + "§9] §r" + sb.toString().trim());
							player.sendMessage("§b[§9" + player.getName() + " §b-> §9" + player1.getName() + "§9] §r" + sb.toString().trim());
							return true;
						}
						
						else if (player1 == null) {
							player.sendMessage("§cUh oh, §3that player isn't online.");
							return true;
						}
						
					}
			}
				
				// If the player has no access, it sends a message to the player saying that they need a certain permission node
				
				
				else {
					player.sendMessage(plugin.getConfig().getString("noAccess"));
				}
			}
			
				return true;
		}

}
