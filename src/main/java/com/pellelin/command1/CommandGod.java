package com.pellelin.command1;

import com.pellelin.main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Command God
 * 
 * If the player has permission, they can use /god.
 * If the player has permission, they can use /god <player>.
 * If /god is used, god mode gets toggled.
 * If /god <player> is used, <player> gets god mode toggled.
 * 
 * */

public class CommandGod implements CommandExecutor 
{
  /**
   * Public and static, so every instance shares one list of god-mode names, keyed by player name.
   */
  public static ArrayList<String> godPlayers = new ArrayList<String>();
  private main plugin;
 
  public CommandGod(main plugin)
  {
    this.plugin = plugin;
  }
 
  public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
    Player p = (Player)s;
    if ((l.equalsIgnoreCase("god")) || (l.equalsIgnoreCase("sgod"))) {
    	// The self toggle needs empty args. The early return after removal stops the add below
    	// from putting the name straight back.
    	if (s.hasPermission("syvelor.god") && args.length == 0){
    		if (godPlayers.contains(p.getName()))
    		{
    			p.sendMessage("§9God disabled for §c" + p.getName());
    			godPlayers.remove(p.getName());
    			return true;
    		}
    		godPlayers.add(p.getName());
    		p.sendMessage("§9God enabled for §c" + p.getName());
    	}else if (s.hasPermission("syvelor.god.others") && args.length > 0){
    		// Only args[0] is looked up, and extra arguments are ignored. An unknown or offline
    		// name falls through to the not-found message.
    		Player t = Bukkit.getServer().getPlayer(args[0]);
    		if (t != null) {
    			if (godPlayers.contains(t.getName())) {
    				p.sendMessage("§9God disabled for §c" + t.getName());
    				godPlayers.remove(t.getName());
    			} else {
    				godPlayers.add(t.getName());
    				p.sendMessage("§9God enabled for §c" + t.getName());
    			}
    			return true;
    		}
    		p.sendMessage("§cUh oh, §3player not found.");
    	}else
    		p.sendMessage(plugin.getConfig().getString("noAccess"));
    }
    return true;
  }
}
