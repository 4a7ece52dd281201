/*
 * Toggles a player's AFK mark when they run /afk or /safk with the syvelor.afk permission. Marked
 * names are kept in a list held by this executor, and each change is announced to the whole
 * server. Players without the permission get the noAccess text from the plugin config.
 */
package com.pellelin.command1;

import com.pellelin.main.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Command AFK.
 * 
 * Toggles your AFK status
 * 
 * */

public class CommandAFK implements CommandExecutor 
{
	 /**
	  * Holds names, not Player objects; whether a name is present alone decides which way the next
	  * toggle goes.
	  */
	 List<String> afks = new ArrayList<String>();
	 private main instance;
	 
	public CommandAFK(main instance)
	{
		this.instance = instance;
	}

	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String l, String[] args) {   
	    if(l.equalsIgnoreCase("afk") || l.equalsIgnoreCase("safk")){
	    	Player p = (Player) sender;
	    	if(sender.hasPermission("syvelor.afk")){
	    		if(afks.contains(p.getName())){
	    			afks.remove(p.getName());
	    			Bukkit.broadcastMessage("§c" + p.getName() + " §cis no longer AFK.");
	    		}else if(!afks.contains(p.getName())){
	    			afks.add(p.getName());
	    			Bukkit.broadcastMessage("§c" + p.getName() + " §cis now AFK.");
	    		}
	    	}else
	    	p.sendMessage(instance.getConfig().getString("noAccess"));
	    }
	    return true;
	}

}
