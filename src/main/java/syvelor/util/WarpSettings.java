/*
 * Holds warp points from data/warps.yml in the plugin's data folder as a YAML configuration,
 * shared through one static instance. setup must run before the other methods, since it builds the
 * file and config; loadFiles then reads the file or creates it when absent. A failed read sets
 * unreadable, and both save methods then skip writing.
 */
package syvelor.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class WarpSettings {

	public File warps;
	public FileConfiguration warp;
	/**
	 * Set when an existing file could not be read; it is then never written over, so what it holds
	 * stays for a fix by hand.
	 */
	boolean unreadable;

	static WarpSettings instance = new WarpSettings();

	@SuppressWarnings("static-access")
	public static WarpSettings getInstance() {
		return instance;
	}

	public void setup(Plugin p) {

		warps = new File(p.getDataFolder() + "/data/warps.yml");
		// Cleared on each setup, so a later setup followed by a good load allows saving again.
		unreadable = false;
		warp = YamlConfiguration.loadConfiguration(warps);
		if(!p.getDataFolder().exists())
			p.getDataFolder().mkdir();

	}

	public void saveFiles() {
		if (unreadable)
			return;
		try {
			warp.save(warps);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("An error occured with syvelor saving the file warps.yml");
		}
	}

	public void loadFiles() {
		if (warps.exists()) {
			try {
				warp.load(warps);
			} catch (InvalidConfigurationException | IOException e) {
				unreadable = true;
				Bukkit.getServer().getLogger().severe("An error occured with syvelor loading the file warps.yml");
			}
		} else if (!warps.exists()) {
			try {
				warp.save(warps);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public FileConfiguration getData() {
		return warp;
	}

	public FileConfiguration saveData() {
		try {
			if (unreadable)
				throw new IOException("warps.yml could not be read");
			warp.save(warps);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save files(s)!");
		}
		return warp;
	}
}
