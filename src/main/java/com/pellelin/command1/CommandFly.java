package com.pellelin.command1;

import com.pellelin.main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command Fly.
 * 
 * If the player has permission to use /fly, they can fly.
 * If the player uses /fly, their fly mode gets toggled.
 * If a player has permission and uses /fly <player>, that players fly mode gets toggled.
 */

public class CommandFly implements CommandExecutor {

	private main plugin;

	public CommandFly(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		Player p = (Player) s;
		// The plain label and its "s"-prefixed alias are both handled. Any other label returns
		// true without a message.
		if (l.equalsIgnoreCase("fly") || l.equalsIgnoreCase("sfly")) {
			// With no arguments the sender's own flight is toggled. With arguments, only args[0]
			// is used, and the others permission is required.
			if (s.hasPermission("syvelor.fly") && args.length == 0) {
				if (p.getAllowFlight()) {
					p.sendMessage("§bFlying disabled for §c" + p.getName());
					p.setAllowFlight(false);
				} else {
					p.setAllowFlight(true);
					p.sendMessage("§bFlying enabled for §c" + p.getName());
				}
			}else if (s.hasPermission("syvelor.fly.others") && args.length > 0) {
				Player targ = Bukkit.getServer().getPlayer(args[0]);
				// A sender who lacks the permission for their argument count gets the noAccess
				// text from config.
				if (targ == null) {
					p.sendMessage("§cUh Oh, §3player not found.");
				} else {
					if (targ.getAllowFlight()) {
						targ.setAllowFlight(false);
						p.sendMessage("§bFlying disabled for §c" + targ.getName());
					} else {
						targ.setAllowFlight(true);
						p.sendMessage("§bFlying enabled for §c" + targ.getName());
					}
				}
			}else
				p.sendMessage(plugin.getConfig().getString("noAccess"));
		}
		return true;
	}
}
