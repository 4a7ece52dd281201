// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values kept in nested maps and reached by dotted paths such as "Warps.home.X". */
public class MemorySection implements ConfigurationSection {

	protected Map<String, Object> map;
	protected MemorySection defaults;

	public MemorySection(Map<String, Object> map) {
		this.map = map;
	}

	/** The value at the path, else the defaults' value there, else null. */
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** Sets the value at the path, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** The section at the path, or null where there is none. */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		// This section has no defaults, so its reads never fall back to them, whereas Bukkit's
		// sections read the root's defaults.
		return value instanceof Map ? new MemorySection((Map<String, Object>) value) : null;
	}

	public void setDefaults(MemorySection defaults) {
		this.defaults = defaults;
	}

	/** The values, with the defaults' values where there are none. */
	protected Map<String, Object> withDefaults() {
		return defaults == null ? map : merged(map, defaults.withDefaults());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merged(Map<String, Object> values, Map<String, Object> defaults) {
		Map<String, Object> all = new LinkedHashMap<>(defaults);
		values.forEach((key, value) -> all.put(key, value instanceof Map && defaults.get(key) instanceof Map
				? merged((Map<String, Object>) value, (Map<String, Object>) defaults.get(key)) : value));
		return all;
	}
}
