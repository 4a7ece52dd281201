/*
 * Reports the online player count against the server's maximum, then the online names, to senders
 * with the list permission. Any kind of sender may use it.
 */
package com.pellelin.command5;

import com.pellelin.main.main;

import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandList
  implements CommandExecutor
{
  private main plugin;
  
  public CommandList(main passedPlugin)
  {
    this.plugin = passedPlugin;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    // Four labels share this executor: the two names and their s-prefixed forms.
    if ((label.equalsIgnoreCase("list")) || (label.equalsIgnoreCase("slist")) || (label.equalsIgnoreCase("who")) || (label.equalsIgnoreCase("swho"))) {
      if (sender.hasPermission("syvelor.list"))
      {
        // Both counts are read from the server at call time; for example, 3 online with a cap of
        // 20 shows 3 and 20 in red, with & codes turned into colours.
        sender.sendMessage(
          ChatColor.translateAlternateColorCodes('&', "&bThere are &c" + 
          Bukkit.getServer().getOnlinePlayers().size() + " &bout of &c" + 
          Bukkit.getServer().getMaxPlayers() + "&bplayers online:"));
        // The names print as a list, for example "[Steve, Alex]".
        sender.sendMessage(
          ChatColor.translateAlternateColorCodes('&', "&bPlayers Online: &c" + Bukkit.getServer().getOnlinePlayers().stream().map(Player::getName).collect(Collectors.toList())));
      }
      else
      {
        sender.sendMessage(this.plugin.getConfig().getString("noAccess"));
      }
    }
    return true;
  }
}
