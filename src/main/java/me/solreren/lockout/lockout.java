/*
 * Bukkit plugin main class that lets operators forbid placing certain blocks, either globally
 * through seven static item flags or per player and item ID through keys under
 * lockout.lockedplayers in the plugin config. onEnable registers the two listeners, loads the
 * flags from config and writes them back. The listeners then read the static flags and the shared
 * config field directly. Commands change either a per-player key, which is saved at once, or a
 * flag, after which ReloadConfig persists all flags; onDisable writes the flags out again on
 * shutdown.
 */
package me.solreren.lockout;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class lockout extends JavaPlugin {
	
		/**
		 * Both listeners receive this instance so they can read config and the item flags; they
		 * are created when the plugin object is constructed, before onEnable runs.
		 */
		private final lockoutBlockListener blockListener = new lockoutBlockListener(this);
		private final lockoutPlayerListener playerListener = new lockoutPlayerListener(this);
		/**
		 * Shared with the block listener, which reads lockedplayers keys from it; it is assigned
		 * in onEnable, and the other methods here read it afterwards.
		 */
		protected FileConfiguration config;
		Logger log = Logger.getLogger("Minecraft");

		/**
		 * Global item locks, one per lockable item; static so the block listener can read them,
		 * and kept equal to the lockout.lockeditems.* config keys by ReloadConfig.
		 */
		public static boolean blockedtnt;
		public static boolean blockedfire;
		public static boolean blockedflintsteel;
		public static boolean blockedlava;
		public static boolean blockedwater;
		public static boolean blockedlavabucket;
		public static boolean blockedwaterbucket;


	public void onEnable() {
			log.info("Lockout: Registering Events.....");
			PluginManager pm = this.getServer().getPluginManager();
		
		        // Highest priority means these handlers run after lower-priority plugins, so a
		        // cancellation here is applied late in the chain.
		        pm.registerEvent(Event.Type.BLOCK_PLACE, this.blockListener, Event.Priority.Highest, this);
		        pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, this.playerListener, Event.Priority.Highest, this);
		        
		        log.info("Lockout: Retriving Configuration.....");
		        
		        // A key missing from the config falls back to false, so every item starts unlocked
		        // unless the file says otherwise.
		        config = this.getConfig();
		    	blockedtnt = config.getBoolean("lockout.lockeditems.tnt", false);
		    	blockedfire = config.getBoolean("lockout.lockeditems.fire", false);
		    	blockedflintsteel = config.getBoolean("lockout.lockeditems.flintsteel", false);
		    	blockedlava = config.getBoolean("lockout.lockeditems.lava", false);
		    	blockedwater = config.getBoolean("lockout.lockeditems.water", false);
		    	blockedlavabucket = config.getBoolean("lockout.lockeditems.lavabucket", false);
		    	blockedwaterbucket = config.getBoolean("lockout.lockeditems.waterbucket", false);		 		 
		    	
		    	// Writes the just-read flags back and saves, so any key missing from the file is
		    	// now stored explicitly; for example, an empty file ends up with all seven
		    	// lockeditems keys set to false.
		    	this.ReloadConfig();
		    	
				log.info("Lockout: Enabled");

};

	public void onDisable() {
			
				// Persists the current flags on shutdown; whenever a flag was changed through a
				// command, it already matches the config, since each such change calls
				// ReloadConfig.
				config.set("lockout.lockeditems.tnt", blockedtnt);
				config.set("lockout.lockeditems.fire", blockedfire);
				config.set("lockout.lockeditems.flintsteel", blockedflintsteel);
				config.set("lockout.lockeditems.lava", blockedlava);
				config.set("lockout.lockeditems.water", blockedwater);
				config.set("lockout.lockeditems.lavabucket", blockedlavabucket);
				config.set("lockout.lockeditems.waterbucket", blockedwaterbucket);					
				this.saveConfig();	
					 
				
				log.info("Lockout: Disabled");

};

		/**
		 * Handles /lockout with four subcommands matched case-insensitively. Returning false (a
		 * too-short lock or unlock, an unknown subcommand, or no arguments) lets Bukkit reply with
		 * the command's usage text; the item commands return true even for bad input because they
		 * send their own error message.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
				if (cmd.getName().equalsIgnoreCase("lockout")) {
						if(args.length > 0) {			
								
								if (args[0].equalsIgnoreCase("lock")) {
										if (args.length > 2) {
												// Key is built from raw arguments: '/lockout lock
												// somePlayer 46' sets
												// lockout.lockedplayers.somePlayer.46 to true, and
												// any arguments after the third are ignored. The
												// listener looks up the placer's getName and the
												// numeric type ID of the item in hand using this
												// same layout.
												config.set("lockout.lockedplayers." + args[1] + "." + args[2], true);
												this.saveConfig();
												sender.sendMessage("Locked Player: " + ChatColor.GREEN + args[1] + ChatColor.WHITE + " From Placing Item ID: " + ChatColor.GREEN +args[2]);
												return true;
										}
										else{ return false; }
								}
								else if (args[0].equalsIgnoreCase("unlock")) {
										if (args.length > 2) {
												// Unlocking stores false rather than removing the
												// key; the listener's lookup treats false and absent
												// alike.
												config.set("lockout.lockedplayers." + args[1] + "." + args[2], false);
												this.saveConfig();
												sender.sendMessage("Unlocked Player: " + ChatColor.GREEN + args[1] + ChatColor.WHITE + " From Placing Item ID: "+ ChatColor.GREEN +args[2]);
												return true;
										}
										else{ return false; }
								}
								else if (args[0].equalsIgnoreCase("lockitem")) {
										// args[1] picks which static flag to set. The flag is
										// changed first and ReloadConfig then saves it, so the
										// change is both live for the listener and written to
										// disk.
										if (args.length > 1) {
												if (args[1].equalsIgnoreCase("tnt")) { 
														blockedtnt = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
													}		
												else if (args[1].equalsIgnoreCase("fire")) { 
														blockedfire = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("flintsteel")) { 
														blockedflintsteel = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("lava")) { 
														blockedlava = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("water")) { 
														blockedwater = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("lavabucket")) { 
														blockedlavabucket = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("waterbucket")) { 
														blockedwaterbucket = true;
														this.ReloadConfig();
														sender.sendMessage("Locked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else {
														sender.sendMessage ("Invalid item, valid choices are: TNT, Fire, FlintSteel, Lava, Water, LavaBucket, WaterBucket");
														return true;
												}
										}
										else { 
												sender.sendMessage("Invalid item, valid choices are: TNT, Fire, FlintSteel, Lava, Water, LavaBucket, WaterBucket");
												return true; 
										}
								}
								else if (args[0].equalsIgnoreCase("unlockitem")) {
										// Mirror of lockitem, clearing the chosen flag instead of
										// setting it.
										if (args.length > 1) {
												if (args[1].equalsIgnoreCase("tnt")) { 
														blockedtnt = false;
														this.ReloadConfig();
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												 }		
												else if (args[1].equalsIgnoreCase("fire")) { 
														blockedfire = false;
														this.ReloadConfig();
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("flintsteel")) { 
														blockedflintsteel = false;
														this.ReloadConfig();
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("lava")) { 
														blockedlava = false;
														this.ReloadConfig();	
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("water")) { 
														blockedwater = false;
														this.ReloadConfig();
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("lavabucket")) { 
														blockedlavabucket = false;
														this.ReloadConfig();
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else if (args[1].equalsIgnoreCase("waterbucket")) { 
														blockedwaterbucket = false;
														this.ReloadConfig();
														sender.sendMessage("Unlocked Item: " + ChatColor.GREEN + args[1]);
														return true;																											
												}
												else {
														sender.sendMessage ("Invalid item, valid choices are: TNT, Fire, FlintSteel, Lava, Water, LavaBucket, WaterBucket");
														return true; 
												}
										}
										else { 
												sender.sendMessage("Invalid item, valid choices are: TNT, Fire, FlintSteel, Lava, Water, LavaBucket, WaterBucket");
												return true; 
										}
								}
						}
				}	
				return false; 
		}

		/**
		 * Copies all seven flags into config, saves to disk, then reads them back with the same
		 * false default. Because each key was just set, the read returns the values written,
		 * leaving flags, config and file in agreement. Callers must assign config first, as
		 * onEnable does before its call.
		 */
		public void ReloadConfig(){
		
				config.set("lockout.lockeditems.tnt", blockedtnt);
				config.set("lockout.lockeditems.fire", blockedfire);
				config.set("lockout.lockeditems.flintsteel", blockedflintsteel);
				config.set("lockout.lockeditems.lava", blockedlava);
				config.set("lockout.lockeditems.water", blockedwater);
				config.set("lockout.lockeditems.lavabucket", blockedlavabucket);
				config.set("lockout.lockeditems.waterbucket", blockedwaterbucket);					 		 
				this.saveConfig();
				blockedtnt = config.getBoolean("lockout.lockeditems.tnt", false);
				blockedfire = config.getBoolean("lockout.lockeditems.fire", false);
				blockedflintsteel = config.getBoolean("lockout.lockeditems.flintsteel", false);
				blockedlava = config.getBoolean("lockout.lockeditems.lava", false);
				blockedwater = config.getBoolean("lockout.lockeditems.water", false);
				blockedlavabucket = config.getBoolean("lockout.lockeditems.lavabucket", false);
				blockedwaterbucket = config.getBoolean("lockout.lockeditems.waterbucket", false);		 
};
}
