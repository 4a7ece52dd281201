/*
 * Toggles whether a player is hidden from everyone online: for the sender with no arguments, or
 * for a named player with one. The vanished list is the only record of who is hidden. A player in
 * it is shown again and removed, otherwise hidden and added, so each call flips the state. Hiding
 * also applies an invisibility effect that showing removes.
 */
package com.pellelin.command4;

import com.pellelin.main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CommandVanish implements CommandExecutor{
	
	private main plugin;
	
	public CommandVanish(main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Holds Player references for this executor instance; membership decides whether the next call
	 * hides or shows.
	 */
	private ArrayList <Player> vanished = new ArrayList<>();
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		Player player = (Player) sender;
		
		if (label.equalsIgnoreCase("vanish") || label.equalsIgnoreCase("v") || label.equalsIgnoreCase("sv") || label.equalsIgnoreCase("hide") || label.equalsIgnoreCase("shide") || label.equalsIgnoreCase("svanish")) {
				
				if (sender.hasPermission("syvelor.vanish")) {
					if (args.length == 0) {
						if(!vanished.contains(player)) {
							for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
								pl.hidePlayer(player);
							}
							vanished.add(player);
							// 3000000 ticks at 20 per second is about 41.7 hours, and amplifier 2
							// is effect level III.
							player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 3000000, 2));
							player.sendMessage("§bVanish: §aenabled");
							return true;
						}
						else if (vanished.contains(player)) {
							for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
								pl.showPlayer(player);
								player.removePotionEffect(PotionEffectType.INVISIBILITY);
							}
							vanished.remove(player);
							player.sendMessage("§bVanish: §cdisabled");
							return true;
						}
					}
					
					else if (args.length == 1) {
						// Without syvelor.vanish.others a one-arg call gets no reply.
						if(sender.hasPermission("syvelor.vanish.others")) {
						// Null when no online player matches args[0]; a missing target is reported
						// and the vanished list is left untouched.
						Player player1 = Bukkit.getServer().getPlayer(args[0]);
						if ((player1 == null)) {
							player.sendMessage("§cUh oh, §3player not found.");
						}
						else if (!(player1 == null)) {
							if (!vanished.contains(player1)) {
								player.sendMessage("§bVanish for§9 " + player1.getName() + "§b: §aenabled");
								for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
									pl.hidePlayer(player1);
									player1.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 3000000, 2));
								}
								vanished.add(player1);
								return true;
							}
							else if (vanished.contains(player1)) {
								for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
									pl.showPlayer(player1);
								}
								player1.removePotionEffect(PotionEffectType.INVISIBILITY);
								vanished.remove(player1);
								player.sendMessage("§bVanish for§9 " + player1.getName() + "§b: §cdisabled");
								return true;
							}
						}
						
					}
					}
				}
				else {
					player.sendMessage(plugin.getConfig().getString("noAccess"));
				}
			}
			
			// Two or more arguments also fall through to here with no reply.
			return true;
		}

}
