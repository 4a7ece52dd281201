/*
 * Starts the plugin. On enable it prepares the ban and warp data stores, makes sure a config file
 * exists, binds each command name to an executor, and registers the god and ban listeners. Every
 * executor receives this instance, through which it reads the config and the shared ban data. The
 * same ban store reaches CommandBan through the public field and BanListener through its
 * constructor, so bans written by the command are the ones the listener sees.
 */
package com.pellelin.main;

import com.dalvodex.pellelin.Listener.BanListener;
import com.dalvodex.pellelin.Listener.GodListener;
import com.pellelin.command1.CommandAFK;
import com.pellelin.command1.CommandFly;
import com.pellelin.command1.CommandGod;
import com.pellelin.command1.CommandHealandFeed;
import com.pellelin.command2.CommandSpawn;
import com.pellelin.command2.CommandTP;
import com.pellelin.command2.CommandWarp;
import com.pellelin.command3.CommandDog;
import com.pellelin.command3.CommandGamemode;
import com.pellelin.command3.CommandMsg;
import com.pellelin.command3.CommandOp;
import com.pellelin.command4.CommandBroadcast;
import com.pellelin.command4.CommandNickname;
import com.pellelin.command4.CommandVanish;
import com.pellelin.command5.CommandHealthy;
import com.pellelin.command5.CommandList;
import com.pellelin.command5.CommandRandomNumber;
import com.pellelin.command6.CommandBan;
import com.pellelin.command6.CommandGive;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import syvelor.util.BanData;
import syvelor.util.WarpSettings;

/**
 * Plugin entry point; wires every command executor and the god and ban listeners on enable.
 */
public class main
  extends JavaPlugin
{
  WarpSettings settings = WarpSettings.getInstance();
  /**
   * This is public so executors can reach it as plugin.ban; it is created with the plugin but set
   * up only in onEnable.
   */
  public BanData ban = new BanData();
  /**
   * This is the server-wide logger, so its messages need their own "[Syvelor]" prefix,
   * unlike getLogger().
   */
  public Logger logger = Bukkit.getServer().getLogger();
  
  public void onEnable()
  {
    getLogger().info(" Syvelor is in beta. It may have bugs. It will have many fixes in update 1.2");
    this.logger.warning("[Syvelor] Commands do NOT work from console currently, and they will next update");
    PluginManager pm = getServer().getPluginManager();
    // copyDefaults lets values from the bundled config fill keys that are missing from the saved
    // one.
    getConfig().options().copyDefaults(true);
    
    // Each store is given the plugin through setup first, then its files are loaded and written
    // back, and the warp settings follow the same order.
    this.ban.setup(this);
    this.ban.loadFiles();
    this.ban.saveFiles();
    
    this.settings.setup(this);
    this.settings.loadFiles();
    this.settings.saveFiles();
    
    // saveDefaultConfig writes the bundled config only when no config file exists yet, so an
    // edited file is kept.
    saveDefaultConfig();
    
    // getCommand returns null for a name that plugin.yml does not declare, so each name here must
    // be declared there or enabling fails.
    getCommand("afk").setExecutor(new CommandAFK(this));
    getCommand("heal").setExecutor(new CommandHealandFeed(this));
    // Names that share a class still get separate instances, so any state held inside one executor
    // is not shared with the other.
    getCommand("feed").setExecutor(new CommandHealandFeed(this));
    getCommand("slends").setExecutor(new CommandSlends(this));
    getCommand("fly").setExecutor(new CommandFly(this));
    getCommand("god").setExecutor(new CommandGod(this));
    getCommand("tp").setExecutor(new CommandTP(this));
    getCommand("spawn").setExecutor(new CommandSpawn(this));
    getCommand("setspawn").setExecutor(new CommandSpawn(this));
    getCommand("deop").setExecutor(new CommandOp(this));
    getCommand("op").setExecutor(new CommandOp(this));
    getCommand("msg").setExecutor(new CommandMsg(this));
    getCommand("dog").setExecutor(new CommandDog(this));
    getCommand("gamemode").setExecutor(new CommandGamemode(this));
    getCommand("warp").setExecutor(new CommandWarp(this));
    getCommand("setwarp").setExecutor(new CommandWarp(this));
    getCommand("delwarp").setExecutor(new CommandWarp(this));
    getCommand("vanish").setExecutor(new CommandVanish(this));
    getCommand("nickname").setExecutor(new CommandNickname(this));
    getCommand("broadcast").setExecutor(new CommandBroadcast(this));
    getCommand("list").setExecutor(new CommandList(this));
    getCommand("randomnumber").setExecutor(new CommandRandomNumber(this));
    getCommand("healthy").setExecutor(new CommandHealthy(this));
    getCommand("ban").setExecutor(new CommandBan(this));
    // ban and offlineban use separate CommandBan objects, but both write to the same ban store.
    getCommand("offlineban").setExecutor(new CommandBan(this));
    getCommand("give").setExecutor(new CommandGive(this));
    pm.registerEvents(new GodListener(), this);
    pm.registerEvents(new BanListener(this.ban), this);
  }
  
  /**
   * Nothing is saved on disable; ban entries are already saved as each ban is recorded.
   */
  public void onDisable() {}
}
