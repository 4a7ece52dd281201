/*
 * Handles the heal and feed labels: with the matching permission, heal restores health to 20.0 and
 * food to 20, while feed restores food only.
 */
package com.pellelin.command1;

import com.pellelin.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Command Heal and Feed
 * 
 * Permission based, /heal sets your health and food level to 20, /feed sets your food level to 20.
 * 
 * */

public class CommandHealandFeed implements CommandExecutor {
	
	/**
	 * Plugin instance, used only to read the noAccess message from its config.
	 */
	private main instance;
	
	public CommandHealandFeed(main instance){
		this.instance = instance;
	}

	@Override
	public boolean onCommand(CommandSender s, Command c, String l,String[] args) {
		Player p = (Player) s;
		// The two label checks are separate ifs, but any one label matches at most one of them.
		if(l.equalsIgnoreCase("heal") || l.equalsIgnoreCase("sheal")){
			if(s.hasPermission("syvelor.heal")){
				p.sendMessage("§eYou've been §chealed§e.");
				p.setHealth(20.0);
				p.setFoodLevel(20);
			}else
				p.sendMessage(instance.getConfig().getString("noAccess"));

		}
		if(l.equalsIgnoreCase("feed") || l.equalsIgnoreCase("sfeed"))
			if(s.hasPermission("syvelor.feed")){
				p.sendMessage("§eYou've been §cfed§e.");
				p.setFoodLevel(20);
			}
		return true;
	}
}
