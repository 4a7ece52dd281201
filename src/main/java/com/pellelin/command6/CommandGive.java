/*
 * Gives one item of a named material to a named online player, for player senders with the give
 * permission; console and other senders only get a refusal message. The target is looked up before
 * the argument count is checked. The material name must match a Material constant exactly.
 */
package com.pellelin.command6;

import com.pellelin.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandGive
  implements CommandExecutor
{
  private main plugin;
  
  public CommandGive(main passedPlugin)
  {
    this.plugin = passedPlugin;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if ((label.equalsIgnoreCase("give")) || (label.equalsIgnoreCase("sgive"))){
      if ((sender instanceof Player))
      {
        Player player = (Player)sender;
        // This permission node is spelled "slendssentals.give", which differs from the
        // "syvelor." prefix used by the other commands.
        if (sender.hasPermission("slendssentals.give"))
        {
          // The lookup runs only when a name was given, so args[0] is never read from an empty
          // array.
          Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
          if (args.length == 0)
          {
            player.sendMessage("§bUsage:");
            player.sendMessage("§b/give §c<player> <item>");
            player.sendMessage("§bNote: Item names must be in all caps, ex: EMERALD_BLOCK");
          } else if (target != null){
            // When the target is found but no item name follows, the sender is reminded to add
            // one.
            if (args.length == 1) {
              player.sendMessage("§bYou forgot to put in an item!");
            } else {
              // The material is looked up by its exact name, so "diamond" is no material.
              Material material = Material.getMaterial(args[1]);
              if (material == null) {
                player.sendMessage("§cUh oh, §3item not found.");
              } else {
                // The new ItemStack holds a single item, and any arguments after the item name are
                // ignored.
                target.getInventory().addItem(new ItemStack(material));
                player.sendMessage("§bGave §c" + material.name() + " §bto §c" + target.getName() + "§b.");
              }
            }
          }
        }
        else {
          sender.sendMessage(this.plugin.getConfig().getString("noAccess"));
        }
      }
      else if (!(sender instanceof Player)) {
        sender.sendMessage(
          ChatColor.translateAlternateColorCodes('&', "&c&lThis version of Syvelor doesn't allow console to use " + 
          command.getName() + ",sorry."));
      }
    }
    return true;
  }
}
