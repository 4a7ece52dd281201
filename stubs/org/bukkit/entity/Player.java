// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender, OfflinePlayer, Entity {

	Server getServer();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void setHealth(double health);

	/** Lowers the health to the new maximum where it is above it. */
	void setMaxHealth(double health);

	void setFoodLevel(int value);

	void setGameMode(GameMode mode);

	void setOp(boolean value);

	/** The player leaves the server with this message. */
	void kickPlayer(String message);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	String getDisplayName();

	void setDisplayName(String name);

	PlayerInventory getInventory();
}
