/*
 * Holds ban records from data/bandata.yml in the plugin's data folder as an in-memory YAML
 * configuration. Call setup first to build the path and config, then loadFiles, which reads the
 * file or creates it when absent. A failed read sets unreadable, after which both save methods
 * skip writing.
 */
package syvelor.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class BanData {

	public File bandata;
	public FileConfiguration banconfig;
	/**
	 * Set when an existing file could not be read; it is then never written over, so what it holds
	 * stays for a fix by hand.
	 */
	boolean unreadable;

	public void setup(Plugin p) {

		bandata = new File(p.getDataFolder() + "/data/bandata.yml");
		banconfig = YamlConfiguration.loadConfiguration(bandata);
		if(!p.getDataFolder().exists())
			p.getDataFolder().mkdir();

	}

	public void saveFiles() {
		if (unreadable)
			return;
		try {
			banconfig.save(bandata);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("An error occured with syvelor saving the file bandata.yml");
		}
	}

	public void loadFiles() {
		if (bandata.exists()) {
			try {
				banconfig.load(bandata);
			} catch (InvalidConfigurationException | IOException e) {
				unreadable = true;
				Bukkit.getServer().getLogger().severe("An error occured with syvelor loading the file bandata.yml");
			}
		} else if (!bandata.exists()) {
			try {
				banconfig.save(bandata);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public FileConfiguration getData() {
		return banconfig;
	}

	public FileConfiguration saveData() {
		try {
			if (unreadable)
				throw new IOException("bandata.yml could not be read");
			banconfig.save(bandata);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save files(s)!");
		}
		return banconfig;
	}
}
