package com.pellelin.command3;

import com.pellelin.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the dog and sdog labels for players holding syvelor.dog; any other sender or
 * label gets no reply at all.
 */
public class CommandDog implements CommandExecutor{
	
	private main plugin;
	
	public CommandDog(main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Matching on the label lets one executor serve each alias; an alias not listed here falls
		// through silently.
		if (label.equalsIgnoreCase("dog") || label.equalsIgnoreCase("sdog")) {
			
			// Checks if the sender is a player
			
			if (sender instanceof Player) {
				
				// Checks if the player has the permission node syvelor.dog
				
				if (sender.hasPermission("syvelor.dog")) {
				Player player = (Player) sender;
				player.sendMessage("§dCat!");
				}
				
				// If the player has no access, it sends a message to the player saying that they need a certain permission node
				
				
				else {
					Player player = (Player) sender;
					player.sendMessage(plugin.getConfig().getString("noAccess"));
				}
			}
			
			// Checks if the sender is not a player
			
			else if (!(sender instanceof Player)) {
				
			}
		}
		
		// Always true, so Bukkit never prints the command's usage text, even for unmatched labels.
		return true;
	}

}
