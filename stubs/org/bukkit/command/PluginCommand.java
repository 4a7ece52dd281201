// Stand-in for the Bukkit API, not the real one: only the members Syvelor calls (see README).
package org.bukkit.command;

/** A command that plugin.yml declares; it runs the executor that the plug-in binds to it. */
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result sends nothing here, unlike Bukkit, which then sends the command's usage.
		return executor.onCommand(sender, this, label, args);
	}
}
