/*
 * Stores, uses and removes named warp points kept in the shared WarpSettings data under the path
 * Warps.<name>. setwarp writes the sender's world name, coordinates, yaw and pitch. warp reads
 * them back into a Location and teleports the sender or, with syvelor.warp.others, a named player.
 * delwarp removes the whole entry. Each write is followed by saveData, and every branch checks its
 * own permission before touching the data.
 */
package com.pellelin.command2;

import com.pellelin.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import syvelor.util.WarpSettings;

/**
 * 
 * Command Warp
 * 
 * If the player has permission, they can warp to a warp.
 * If the player has permission, they can warp another player.
 * 
 * */

public class CommandWarp implements CommandExecutor {

	private main plugin;

	public CommandWarp(main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Obtained from WarpSettings.getInstance() when the executor is created; all reads and writes
	 * below go through its getData() view.
	 */
	WarpSettings warps = WarpSettings.getInstance();

	@Override
	public boolean onCommand(CommandSender s, Command c, String l,
			String[] args) {
		Player p = (Player) s;
		if (l.equalsIgnoreCase("setwarp") || l.equalsIgnoreCase("ssetwarp")) {
			if (s.hasPermission("syvelor.setwarp")){
				// Requires exactly one argument: zero, or two or more, show usage instead, so
				// /setwarp home sets warp home while /setwarp my home is rejected.
				if (args.length == 0 || !(args.length <= 1)) {
					p.sendMessage("§3Usage:");
					p.sendMessage("§3/setwarp §c<warp>");
				} else {
					// Each value goes to its own key, e.g. Warps.home.X; an existing warp of that
					// name is overwritten key by key.
					warps.getData().set("Warps." + args[0] + ".X",p.getLocation().getX());
					warps.getData().set("Warps." + args[0] + ".Y",p.getLocation().getY());
					warps.getData().set("Warps." + args[0] + ".Z",p.getLocation().getZ());
					warps.getData().set("Warps." + args[0] + ".World",p.getLocation().getWorld().getName());
					warps.getData().set("Warps." + args[0] + ".Yaw",p.getLocation().getYaw());
					warps.getData().set("Warps." + args[0] + ".Pitch", p.getLocation().getPitch());

					warps.saveData();
					p.sendMessage("§3Warp set.");
				}
			}else
				p.sendMessage(plugin.getConfig().getString("noAccess"));
		} else if (l.equalsIgnoreCase("warp") || l.equalsIgnoreCase("swarp")|| l.equalsIgnoreCase("goto") || l.equalsIgnoreCase("sgoto")) {
			if (s.hasPermission("syvelor.warp")){
				if (args.length == 1) {
					// The section is null when nothing is stored under Warps.<name>, which stops
					// the command before any coordinates could fall back to zero.
					if(warps.getData().getConfigurationSection("Warps." + args[0])==null) {
						p.sendMessage("§cUh oh, §3warp not found.");
						return true;
					}
					World world = Bukkit.getServer().getWorld(warps.getData().getString("Warps." + args[0] + ".World"));// set world
					double warpsX = warps.getData().getDouble("Warps." + args[0] + ".X");// set x coords
					double warpsY = warps.getData().getDouble("Warps." + args[0] + ".Y");// set y coords
					double warpsZ = warps.getData().getDouble("Warps." + args[0] + ".Z");// set z coords
					// Yaw and pitch are read as doubles and narrowed back to float, the type
					// Location takes.
					float warpsYaw = (float) warps.getData().getDouble("Warps." + args[0] + ".Yaw");
					float warpsPitch = (float) warps.getData().getDouble("Warps." + args[0] + ".Pitch");
					Location lo = new Location(world, warpsX, warpsY, warpsZ, warpsYaw, warpsPitch);
					p.teleport(lo);
					p.sendMessage("§cYou §3have been teleported.");
				}else if (args.length == 0){
					p.sendMessage("§3Usage:");
					p.sendMessage("§3/warp §c<warp> [player=you]");
				}else if(args.length == 2) {
					if(s.hasPermission("syvelor.warp.others")){
						if(warps.getData().getConfigurationSection("Warps." + args[0])==null) {
							p.sendMessage("§cUh oh, §3warp not found.");
							return true;
						}
						World world = Bukkit.getServer().getWorld(warps.getData().getString("Warps." + args[0] + ".World"));// set world
						double warpsX = warps.getData().getDouble("Warps." + args[0] + ".X");// set x coords
						double warpsY = warps.getData().getDouble("Warps." + args[0] + ".Y");// set y coords
						double warpsZ = warps.getData().getDouble("Warps." + args[0] + ".Z");// set z coords
						@SuppressWarnings("deprecation")
						Player t = p.getServer().getPlayer(args[1]);
						if(t==null)
							p.sendMessage("§cUh oh, §3player not found.");
						if(t!=null) {
							// This Location is built from world and coordinates only, so its yaw
							// and pitch are zero.
							t.teleport(new Location(world, warpsX, warpsY, warpsZ));
							p.sendMessage(ChatColor.RED + t.getName() + " §3has been teleported.");
						}
						return true;
					}
				}else {
					p.sendMessage("§cUh oh, §3too many arguements.");
				}
			}else
				p.sendMessage(plugin.getConfig().getString("noAccess"));
		}else if(l.equalsIgnoreCase("delwarp") || l.equalsIgnoreCase("sdelwarp") || l.equalsIgnoreCase("deletewarp") || l.equalsIgnoreCase("sdeletewarp")) {
			if(!s.hasPermission("syvelor.delwarp")) {
				p.sendMessage(plugin.getConfig().getString("noAccess"));
			}
			else if(args.length==0) {
				p.sendMessage("§3Usage:");
				p.sendMessage("§3/delwarp §c<warp>");
			}
			else if(warps.getData().getConfigurationSection("Warps." + args[0])==null) {
				p.sendMessage("§cUh oh, §3warp not found.");
			}else if (warps.getData().getConfigurationSection("Warps." + args[0])!=null) {
				// Setting the path to null removes the warp's whole section, all six keys at once.
				warps.getData().set("Warps." + args[0], null);
				warps.saveData();
				p.sendMessage("§3Warp deleted!");
			}
			return true;
		}
		return true;
	}
}
