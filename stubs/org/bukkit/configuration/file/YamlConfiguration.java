// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written to YAML by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		try {
			Object loaded = new Yaml().load(contents);
			// A top level that is not a map loads as empty here, whereas Bukkit throws
			// InvalidConfigurationException.
			map = loaded instanceof Map ? withStringKeys((Map<?, ?>) loaded) : new LinkedHashMap<>();
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> values = options().copyDefaults() ? withDefaults() : map;
		return values.isEmpty() ? "" : new Yaml(options).dump(values);
	}

	/** A configuration of the file's contents; a missing or unreadable file gives an empty one. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (NoSuchFileException e) {
			// no file yet: empty
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Cannot load " + file, e);
		}
		return config;
	}

	private static Map<String, Object> withStringKeys(Map<?, ?> loaded) {
		Map<String, Object> map = new LinkedHashMap<>();
		loaded.forEach((key, value) -> map.put(String.valueOf(key), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value));
		return map;
	}
}
