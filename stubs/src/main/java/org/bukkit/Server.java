/* Stand-in for the Minecraft server that loads a Bukkit plugin: not the real server. It loads one plugin jar or classes
 * folder by its plugin.yml, then reads console lines until "stop": the plugin's commands, "place PLAYER ITEM X Y Z"
 * (the item in hand: a block is placed as itself, flint and steel sets fire, a bucket is emptied) and "perm PLAYER NODE". */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console;

	public Server(PrintStream out) {
		console = new CommandSender(out);
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		new Server(System.out).run(new File(args[0]), new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Here the message only goes to the console; Bukkit broadcasts it to every online player as
	 * well.
	 */
	public void broadcastMessage(String message) {
		console.sendMessage(message);
	}

	@SuppressWarnings("unchecked")
	public void run(File pluginFile, File pluginsFolder, BufferedReader input) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			try {
				if (commands.containsKey(words[0])) {
					if (!plugin.onCommand(console, new Command(words[0]), words[0], args)) {
						console.sendMessage(commands.get(words[0]).get("usage").replace("<command>", words[0]));
					}
				} else if (words[0].equals("place") && args.length == 5) {
					Location location = new Location(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
					Material item = Material.valueOf(args[1].toUpperCase());
					Event event = item == Material.LAVA_BUCKET || item == Material.WATER_BUCKET
							? new PlayerBucketEmptyEvent(player(args[0]), new Block(item == Material.LAVA_BUCKET ? Material.LAVA : Material.WATER, location), item)
							: new BlockPlaceEvent(new Block(item == Material.FLINT_AND_STEEL ? Material.FIRE : item, location), new ItemStack(item), player(args[0]));
					pluginManager.callEvent(event);
					console.sendMessage(event.isCancelled() ? "Block not placed" : "Block placed");
				} else if (words[0].equals("perm") && args.length == 2) {
					player(args[0]).addPermission(args[1]);
				} else {
					console.sendMessage("Unknown command");
				}
			} catch (IllegalArgumentException e) {
				console.sendMessage("Invalid argument: " + e.getMessage());
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}
}
