/*
 * Sets a game mode from a name, short letter or digit, for the sender or, with a second argument,
 * for a named online player. The sender is cast to a player first. Every branch then checks the
 * label, the syvelor.gamemode permission and the argument count, in that order. Targeting another
 * player also needs syvelor.gamemode.others.
 */
package com.pellelin.command3;

import com.pellelin.main.main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the game mode of the sender, or of a named player when syvelor.gamemode.others is
 * also held.
 */
public class CommandGamemode implements CommandExecutor{
	
	/**
	 * Kept for config lookups; only the noAccess message is read from it.
	 */
	private main plugin;
	
	public CommandGamemode(main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Creates a variable for the player
		
		Player player = (Player) sender;
		
		// Four labels reach the same logic, and any other label falls straight through to the
		// final return with no reply.
		if (label.equalsIgnoreCase("gamemode") || label.equalsIgnoreCase("gm") || label.equalsIgnoreCase("sgamemode") || label.equalsIgnoreCase("sgm")) {
				
				if (sender.hasPermission("syvelor.gamemode")) {
				
					// Checks if the length of the command is 0
					
					if (args.length == 0) {
						player.sendMessage("§9Usage:");
						player.sendMessage("§9/gamemode §c<gamemode> <player>");
					}
					
					// Checks if the length of the command is 1
					
					else if (args.length == 1) {
						
						// Each mode accepts three spellings matched case-insensitively, e.g.
						// creative, c or 1; a word matching none of the four groups changes
						// nothing and sends no message.
						if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("1")) {
							player.setGameMode(GameMode.CREATIVE);
							player.sendMessage("§bYour gamemode has been set to §acreative§b.");
						}
						
						else if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("0")) {
							player.setGameMode(GameMode.SURVIVAL);
							player.sendMessage("§bYour gamemode has been set to §6survival§b.");
						}
						
						else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("3")) {
							player.setGameMode(GameMode.SPECTATOR);
							player.sendMessage("§bYour gamemode has been set to §7spectator§b.");
						}
						
						else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("2")) {
							player.setGameMode(GameMode.ADVENTURE);
							player.sendMessage("§bYour gamemode has been set to §cadventure§b.");
						}
						
					}
					
					// Checks if the length of the command is 2
					
					else if (args.length == 2) {
						
						// The target is looked up before the others permission is checked; null
						// means no online player matched args[1].
						Player player1 = player.getServer().getPlayer(args[1]);
						
						// Without syvelor.gamemode.others, or with an unrecognised mode word, the
						// two-argument form ends silently at the final return.
						if (sender.hasPermission("syvelor.gamemode.others")) {
						
						// Here the mode comes first and the name second, so /gm c Name puts that
						// player in creative and reports back only to the sender.
						if (args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0")) {
							if (player1 == null) {
								player.sendMessage("§cUh oh, §3player not found.");
							}
							else if (player1 != null) {
								player1.setGameMode(GameMode.SURVIVAL);
								player.sendMessage(ChatColor.RED + player1.getName() + "'s §bgamemode has been set to §7survival§b.");
							}
							// Each mode branch returns as soon as it has handled the target, found
							// or not.
							return true;
						}
						
						else if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1")) {
							if (player1 == null) {
								player.sendMessage("§cUh oh, §3player not found.");
							}
							else if (player1 != null) {
								player1.setGameMode(GameMode.CREATIVE);
								player.sendMessage(ChatColor.RED + player1.getName() + "'s §bgamemode has been set to §acreative§b.");
							}
							return true;
						}
						
						else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2")) {
							if (player1 == null) {
								player.sendMessage("§cUh oh, §3player not found.");
							}
							else if (player1 != null) {
								player1.setGameMode(GameMode.ADVENTURE);
								player.sendMessage(ChatColor.RED + player1.getName() + "'s §bgamemode has been set to §cadventure§b.");
							}
							return true;
						}
						
						else if (args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3")) {
							if (player1 == null) {
								player.sendMessage("§cUh oh, §3player not found.");
							}
							else if (player1 != null) {
								player1.setGameMode(GameMode.SPECTATOR);
								player.sendMessage(ChatColor.RED + player1.getName() + "'s §bgamemode has been set to §7spectator§b.");
							}
							return true;
						}
						}
						
					}
				}
				
				// If the player has no access, it sends a message to the player saying that they need a certain permission node
				
				
				else {
					// Reached only when syvelor.gamemode is missing.
					player.sendMessage(plugin.getConfig().getString("noAccess"));
				}
			}
			
				// Returning true on every path keeps the server from printing the command's usage
				// text, so three or more arguments also end with no reply.
				return true;
		}

}
