/*
 * Toggles a raised maximum health for a player: the first use lifts max and current health to the
 * configured healthForHealthyCommand value and records the name, and the next use sets max health
 * back to 20 and drops the name. Players act on themselves with no argument, or on a named online
 * player with one argument. Other senders must name a target. The boosted state lives only in this
 * executor's in-memory name list, so a new instance created on enable starts empty.
 */
package com.pellelin.command5;

import com.pellelin.main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHealthy
  implements CommandExecutor
{
  /**
   * Names currently boosted; whether the name is in the list decides if the next use boosts or
   * un-boosts, and each contains check scans the list.
   */
  ArrayList<String> boosted = new ArrayList<>();
  
  private main plugin;
  
  public CommandHealthy(main passedPlugin)
  {
    this.plugin = passedPlugin;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    // Only these two labels act; any other label falls through and still returns true.
    if ((label.equalsIgnoreCase("healthy")) || (label.equalsIgnoreCase("shealthy"))) {
      if (sender.hasPermission("syvelor.healthy")) {
        if ((sender instanceof Player))
        {
          Player player = (Player)sender;
          // Only zero or one argument is handled for a player sender; with more arguments nothing
          // happens.
          if (args.length == 0)
          {
            if (!this.boosted.contains(player.getName()))
            {
              player.sendMessage("§9Your health has been boosted!");
              // Max health is raised before current health because Bukkit rejects a health above
              // the current maximum; the config int widens to a double, so a value of 40 gives 20
              // hearts.
              player.setMaxHealth(this.plugin.getConfig().getInt("healthForHealthyCommand"));
              player.setHealth(this.plugin.getConfig().getInt("healthForHealthyCommand"));
              this.boosted.add(player.getName());
            }
            else if (this.boosted.contains(player.getName()))
            {
              player.sendMessage("§9Your health has been un-boosted!");
              // Un-boosting resets the maximum to 20, the vanilla default, not to any earlier
              // value, and current health is not set here.
              player.setMaxHealth(20.0);
              this.boosted.remove(player.getName());
            }
          }
          else if (args.length == 1)
          {
            // getPlayer returns null for an offline or unknown name.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {
              player.sendMessage("§cUh oh, §3player not found.");
            }
            else if (!this.boosted.contains(target.getName()))
            {
              // The sender and the target each get their own message, so both see the change.
              player.sendMessage(ChatColor.RED + target.getName() + "'s §9health has been boosted");
              target.sendMessage("§9Your health has been boosted!");
              target.setMaxHealth(this.plugin.getConfig().getInt("healthForHealthyCommand"));
              target.setHealth(this.plugin.getConfig().getInt("healthForHealthyCommand"));
              this.boosted.add(target.getName());
            }
            else if (this.boosted.contains(target.getName()))
            {
              player.sendMessage(ChatColor.RED + target.getName() + "'s §9health has been un-boosted");
              target.sendMessage("§9Your health has been un-boosted!");
              target.setMaxHealth(20.0);
              this.boosted.remove(target.getName());
            }
          }
        }
        else
        {
          // A non-player sender always takes this path; with no name given there is no target.
          Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
          // A missing argument and an unknown name both end here with the same message.
          if (target == null) {
            sender.sendMessage("§cUh oh, §3player not found.");
          }
          else if (!this.boosted.contains(target.getName()))
          {
            sender.sendMessage(ChatColor.RED + target.getName() + "'s §9health has been boosted");
            target.sendMessage("§9Your health has been boosted!");
            target.setMaxHealth(this.plugin.getConfig().getInt("healthForHealthyCommand"));
            target.setHealth(this.plugin.getConfig().getInt("healthForHealthyCommand"));
            this.boosted.add(target.getName());
          }
          else if (this.boosted.contains(target.getName()))
          {
            sender.sendMessage(ChatColor.RED + target.getName() + "'s §9health has been un-boosted");
            target.sendMessage("§9Your health has been un-boosted!");
            target.setMaxHealth(20.0);
            this.boosted.remove(target.getName());
          }
        }
      }
      else {
        // The noAccess text is read from the config on each call, so a config reload changes it.
        sender.sendMessage(this.plugin.getConfig().getString("noAccess"));
      }
    }
    // Returning true means Bukkit never prints the command's usage text, whichever branch ran.
    return true;
  }
}
