/*
 * Answers a permitted sender with a random whole number from 0 to 999, drawn from one Random that
 * is created with the executor and reused for each call.
 */
package com.pellelin.command5;

import com.pellelin.main.main;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandRandomNumber
  implements CommandExecutor
{
  private main plugin;
  Random random = new Random();
  
  public CommandRandomNumber(main passedPlugin)
  {
    this.plugin = passedPlugin;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if ((label.equalsIgnoreCase("randomnumber")) || (label.equalsIgnoreCase("srandomnumber"))) {
      if (sender.hasPermission("syvelor.randomnumber")) {
        // nextInt(1000) excludes its bound, so 999 is the largest value shown.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9Random number: &c" + this.random.nextInt(1000)));
      } else {
        sender.sendMessage(this.plugin.getConfig().getString("noAccess"));
      }
    }
    return true;
  }
}
