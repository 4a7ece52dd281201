// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.configuration;

public interface ConfigurationSection {
}
