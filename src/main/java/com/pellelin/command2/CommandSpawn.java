package com.pellelin.command2;

import com.pellelin.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Command Spawn
 * 
 * On use of /spawn with permission, player gets teleported to the world spawn.
 * On use of /setspawn with permission, the world spawn is set.
 * If a player does /spawn <player> with permission, they teleport that <player> to spawn.
 * 
 * */
public class CommandSpawn implements CommandExecutor
{

  private main plugin;

  public CommandSpawn(main plugin)
  {
    this.plugin = plugin;
  }

  public boolean onCommand(CommandSender s, Command c, String l, String[] args)
  {
    Player p = (Player)s;
    if ((l.equalsIgnoreCase("spawn")) || (l.equalsIgnoreCase("sspawn"))) {
    	if (s.hasPermission("syvelor.spawn")){
    		// Any argument needs the spawn.others permission. Without it, the command ends with no
    		// message.
    		if (args.length == 0) {
    			p.teleport(p.getWorld().getSpawnLocation());
    			p.sendMessage(plugin.getConfig().getString("spawn-tp"));
    			
    		} else if (s.hasPermission("syvelor.spawn.others")) {
    			Player t = p.getServer().getPlayer(args[0]);
    			// The target is looked up before the length check. Only exactly one argument
    			// teleports; two or more do nothing.
    			if(args.length == 1) {
    				if(t == null) {
    					p.sendMessage("§cUh oh, §3player not found.");
    					return true;
    				}
    				// The confirmation comes from the "spawnTp" config key. It is sent before the
    				// target is moved.
    				p.sendMessage(plugin.getConfig().getString("spawnTp"));
    				t.teleport(t.getWorld().getSpawnLocation());
     			}
    		}
    	}else
    		p.sendMessage(plugin.getConfig().getString("noAccess"));
    } else if ((l.equalsIgnoreCase("setspawn")) || (l.equalsIgnoreCase("ssetspawn"))) {
    	if (s.hasPermission("syvelor.setspawn")) {
    		// Block coordinates are floored to whole blocks, and facing is not kept. For example,
    		// x 12.7 becomes 12 and x -3.2 becomes -4.
    		p.getWorld().setSpawnLocation(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
    		p.sendMessage(plugin.getConfig().getString("setspawnMsg"));
    } else
    	p.sendMessage(plugin.getConfig().getString("noAccess"));
  }
    return true;
}
}
