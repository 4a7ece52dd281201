// Stand-in for a Minecraft server, not a real one: it loads the plug-in the way a server does and
// lets a person type lines at its console as players (see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads lines such as "Steve /fly", "console /op Steve", "Steve at 1 2 3" and "Steve hurt 5", and
 * prints what players and the console receive, "* ..." for each change made through the API, and
 * the log.
 */
public class ConsoleServer implements Server, PluginManager {

	private final File folder;
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, OnlinePlayer> online = new LinkedHashMap<>();
	private final Map<String, PluginCommand> labels = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final StandInWorld world = new StandInWorld();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { out.println("[console] " + message); }
		public boolean hasPermission(String name) { return true; }
		public String getName() { return "CONSOLE"; }
	};
	private String pluginName;
	private JavaPlugin plugin;

	public ConsoleServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}
			public void flush() {}
			public void close() {}
		});
	}

	/** Starts with the server folder given (target/server when none), runs standard input, then stops. */
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File(args.length > 0 ? args[0] : "target/server"), System.out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		server.disable();
	}

	/** Loads the plug-in that plugin.yml names, gives it plugins/NAME as its data folder, and enables it. */
	@SuppressWarnings("unchecked")
	public void enable() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> commands = new HashMap<>();
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			labels.put(name, command);
			if (properties != null && properties.get("aliases") != null) {
				((List<String>) properties.get("aliases")).forEach(alias -> labels.put(alias, command));
			}
		});
		pluginName = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, pluginName, new File(folder, "plugins/" + pluginName), commands);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	/** Carries out one line of input. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			return;
		}
		OnlinePlayer player = words[0].equalsIgnoreCase("console") ? null : join(words[0]);
		if (words[1].startsWith("/")) {
			command(player == null ? console : player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (player != null && words[1].equals("at") && words.length == 5) {
			player.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
		} else if (player != null && words[1].equals("hurt") && words.length == 3) {
			EntityDamageEvent event = new EntityDamageEvent(player);
			callEvent(event);
			if (event.isCancelled()) {
				show("damage to " + player.name + " cancelled");
			} else {
				player.health -= Double.parseDouble(words[2]);
				show(player.name + " took " + words[2] + " damage, health " + player.health);
			}
		} else {
			out.println("Unknown line: " + line);
		}
	}

	private void command(CommandSender sender, String label, String[] args) {
		PluginCommand command = labels.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.execute(sender, label, args)) {
				sender.sendMessage("/" + label);
			}
		} catch (RuntimeException e) {
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Could not pass command '" + label + "' to " + pluginName, e);
		}
	}

	private OnlinePlayer join(String name) {
		OnlinePlayer player = online.get(name.toLowerCase());
		if (player == null) {
			player = new OnlinePlayer(name);
			online.put(name.toLowerCase(), player);
			show(name + " joined " + place(player.location));
			callEvent(new PlayerJoinEvent(player));
		}
		return player;
	}

	private void show(String change) {
		out.println("* " + change);
	}

	private static String place(Location location) {
		return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
	}

	/**
	 * Handlers run in registration order here, and the plugin argument, priority and
	 * ignoreCancelled are ignored, unlike Bukkit, which sorts handlers by EventPriority and skips
	 * cancelled events for ignoreCancelled handlers.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + pluginName, e.getCause());
				}
			}
		}
	}

	/**
	 * Matches only the whole name, ignoring case; a real server's getPlayer also matches a name
	 * prefix.
	 */
	@Override
	public Player getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	/**
	 * Always 20 in this stub, whereas a real server returns its configured player limit.
	 */
	@Override
	public int getMaxPlayers() {
		return 20;
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer() {
			public String getName() { return name; }
			public void setBanned(boolean banned) { show(name + " banned: " + banned); }
		};
	}

	@Override
	public int broadcastMessage(String message) {
		getOnlinePlayers().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
		return online.size();
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	/** The one world, "world". */
	private class StandInWorld implements World {

		private int spawnX = 0, spawnY = 64, spawnZ = 0;

		public String getName() { return "world"; }

		public Location getSpawnLocation() {
			return new Location(this, spawnX, spawnY, spawnZ);
		}

		public boolean setSpawnLocation(int x, int y, int z) {
			spawnX = x;
			spawnY = y;
			spawnZ = z;
			show("world spawn set to " + x + " " + y + " " + z);
			return true;
		}
	}

	/** A player who joined at the world's spawn: not op, health 20 of 20, food 20, survival. */
	private class OnlinePlayer implements Player {

		private final String name;
		private Location location = world.getSpawnLocation();
		private String displayName;
		private boolean op, flight;
		private double health = 20, maxHealth = 20;

		OnlinePlayer(String name) {
			this.name = name;
			displayName = name;
		}

		public String getName() { return name; }
		public void sendMessage(String message) { out.println("[" + name + "] " + message); }
		/** Op holds every node, as a server's default for nodes that plugin.yml does not declare. */
		public boolean hasPermission(String node) { return op; }
		public Server getServer() { return ConsoleServer.this; }
		public World getWorld() { return location.getWorld(); }
		public Location getLocation() { return location; }
		public boolean getAllowFlight() { return flight; }
		public String getDisplayName() { return displayName; }

		public boolean teleport(Location to) {
			location = to;
			show(name + " teleported to " + place(to));
			return true;
		}

		public void setAllowFlight(boolean flight) {
			this.flight = flight;
			show(name + " flight allowed: " + flight);
		}

		/**
		 * No range check in this stub; Bukkit throws IllegalArgumentException when health is below
		 * 0 or above the maximum.
		 */
		public void setHealth(double health) {
			this.health = health;
			show(name + " health " + health);
		}

		public void setMaxHealth(double health) {
			maxHealth = health;
			show(name + " max health " + health);
			if (this.health > maxHealth) {
				setHealth(maxHealth);
			}
		}

		/**
		 * The food level is only printed and never kept, unlike a real player.
		 */
		public void setFoodLevel(int value) { show(name + " food " + value); }
		public void setGameMode(GameMode mode) { show(name + " game mode " + mode); }

		public void setOp(boolean value) {
			op = value;
			show(name + " op: " + value);
		}

		/**
		 * Removes the player without firing the kick and quit events that a real server fires.
		 */
		public void kickPlayer(String message) {
			online.remove(name.toLowerCase());
			show(name + " kicked: " + message);
		}

		public void setBanned(boolean banned) { show(name + " banned: " + banned); }
		/**
		 * Only printed here; no hidden state is kept, so nothing changes what other players see,
		 * unlike Bukkit.
		 */
		public void hidePlayer(Player player) { show(player.getName() + " hidden from " + name); }
		public void showPlayer(Player player) { show(player.getName() + " shown to " + name); }

		public boolean addPotionEffect(PotionEffect effect) {
			show(name + " potion effect added: " + effect);
			return true;
		}

		public void removePotionEffect(PotionEffectType type) { show(name + " potion effect removed: " + type.getName()); }

		public void setDisplayName(String name) {
			displayName = name;
			show(this.name + " display name " + name);
		}

		public PlayerInventory getInventory() {
			// Every item counts as added here, so the leftover map is always empty; a real
			// inventory returns the items that did not fit.
			return items -> {
				for (ItemStack item : items) {
					show(name + " received 1 " + item.getType());
				}
				return new HashMap<>();
			};
		}
	}
}
