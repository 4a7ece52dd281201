/*
 * Handles two labels in one executor. ban acts on an online player and kicks them, while
 * offlineban bans by name and reaches offline players when a reason is given. Each ban sets the
 * player's banned flag and passes the name and reason to record, which writes them into the
 * plugin's shared ban data and saves it. Both label checks run in turn, and only the one matching
 * the label does anything.
 */
package com.pellelin.command6;

import com.pellelin.main.main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBan
  implements CommandExecutor
{
  private main plugin;
  
  public CommandBan(main passedPlugin)
  {
    this.plugin = passedPlugin;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (label.equalsIgnoreCase("ban")) {
      if (sender.hasPermission("syvelor.ban")) {
        if (args.length == 0)
        {
          sender.sendMessage(ChatColor.AQUA + "Usage:");
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/ban &c<player> <reason>"));
        }
        else if (args.length == 1)
        {
          // Only online players resolve here, so an offline name gives null and stops with a
          // message.
          Player p2 = Bukkit.getServer().getPlayer(args[0]);
          if (p2 == null) {
            sender.sendMessage(ChatColor.RED + "Uh oh, " + 
              ChatColor.DARK_AQUA + "player not found.");
            return true;
          }
          // The ban flag is set before the kick, so the player is already banned when
          // disconnected.
          p2.setBanned(true);
          p2.kickPlayer("You've been a naughty boy!");
          record(p2.getName(), "You've been a naughty boy!");
        }
        else
        {
          Player p2 = Bukkit.getServer().getPlayer(args[0]);
          if (p2 == null) {
            sender.sendMessage(ChatColor.RED + "Uh oh, " + 
              ChatColor.DARK_AQUA + "player not found.");
            return true;
          }
          p2.setBanned(true);
          
          // Every word after the name is joined with single spaces; for example, args [name,
          // &cGrief, x] give the reason "&cGrief x" once the trailing space is trimmed.
          StringBuilder reason = new StringBuilder();
          for (int i = 1; i < args.length; i++) {
            reason.append(args[i] + " ");
          }
          // The kick screen shows the & colour codes translated, while the stored reason keeps
          // them as typed.
          p2.kickPlayer(ChatColor.translateAlternateColorCodes('&', reason.toString().trim()));
          record(p2.getName(), reason.toString().trim());
        }
      }
      else {
        sender.sendMessage(this.plugin.getConfig().getString("noAccess"));
      }
    }
    // This is not an else, but a label can match only one of the two checks.
    if (label.equalsIgnoreCase("offlineban")) {
      if (sender.hasPermission("syvelor.offlineban")) {
        if (args.length == 0)
        {
          sender.sendMessage(ChatColor.AQUA + "Usage:");
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9/ban &c<player> <reason>"));
        }
        else if (args.length == 1)
        {
          Player p2 = Bukkit.getServer().getPlayer(args[0]);
          if (p2 == null) {
            sender.sendMessage(ChatColor.RED + "Uh oh, " + 
              ChatColor.DARK_AQUA + "player not found.");
            return true;
          }
          p2.setBanned(true);
          p2.kickPlayer("You've been a naughty boy!");
          record(p2.getName(), "You've been a naughty boy!");
        }
        else
        {
          // Bukkit's getOfflinePlayer by name always returns an object, so this path has no "not
          // found" reply.
          OfflinePlayer p2 = Bukkit.getServer().getOfflinePlayer(args[0]);
          p2.setBanned(true);
          // The copy from index 1 skips the name, and the rest is joined with spaces; for example,
          // [name, a, b] gives "a b".
          record(p2.getName(), String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        }
      }
      else {
        sender.sendMessage(this.plugin.getConfig().getString("noAccess"));
      }
    }
    return true;
  }
  
  /**
   * Keeps the ban's reason, as typed, under the player's name in data/bandata.yml.
   */
  private void record(String name, String reason)
  {
    this.plugin.ban.getData().set(name, reason);
    // Each ban is saved as soon as it is set, not batched.
    this.plugin.ban.saveData();
  }
}
