/*
 * Shows a short help listing for the slends command, or, given the reload argument, rereads the
 * plugin config so changed values such as noAccess take effect. Every reply goes through the
 * sender cast as a player.
 */
package com.pellelin.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSlends
  implements CommandExecutor
{
  private main plugin;
  
  public CommandSlends(main passedPlugin)
  {
    this.plugin = passedPlugin;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    Player player = (Player)sender;
    if (label.equalsIgnoreCase("slends")) {
      if (sender.hasPermission("syvelor.slends"))
      {
        if (args.length == 0)
        {
          player.sendMessage("§aSyvelor §6v1.1 §aby PluginAuthor");
          player.sendMessage("§aSub Commands:");
          player.sendMessage("§a/slends reload -- §6reload the config");
        }
        else if (args[0].equalsIgnoreCase("reload"))
        {
          // reloadConfig replaces the cached config, which the other executors read on each call.
          this.plugin.reloadConfig();
          player.sendMessage("§aConfig reloaded.");
        }
      }
      else {
        player.sendMessage(this.plugin.getConfig().getString("noAccess"));
      }
    }
    return true;
  }
}
