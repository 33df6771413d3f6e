/* Stand-in for the Bukkit API's JavaPlugin: the server and data folder it is given, and its config.yml there. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void initialize(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	/**
	 * This reads only the data-folder file; Bukkit also takes defaults from the config.yml
	 * packaged in the jar.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
