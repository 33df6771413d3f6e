/*
 * Block-place handler that cancels placements the plugin's settings forbid and broadcasts a
 * warning to the whole server for each rule that fires. It reads the plugin instance stored in a
 * static field by its constructor: the per-player keys come from the shared config, and the global
 * item locks come from the static flags. A player with lockout.override.all skips every check;
 * otherwise each item rule also has its own lockout.override.<item> permission.
 */
package me.solreren.lockout;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class lockoutBlockListener extends BlockListener {
		/**
		 * Set by the constructor; because it is static, it holds the instance passed most
		 * recently.
		 */
		public static lockout plugin;
     
        public lockoutBlockListener(final lockout instance) {
                plugin = instance;
        }
 
        /**
         * The checks run independently and none returns early, so one placement can trigger
         * several cancellations and several identical broadcasts. For example, a TNT block placed
         * while TNT is globally locked, with the item's ID also locked for that player, gives two
         * warnings.
         */
        public void onBlockPlace(BlockPlaceEvent event) {
				Block block = event.getBlock();	
				// Material name of the placed block, used only in the broadcast text.
				String blocktype = event.getBlock().getType().toString();
				Player player = event.getPlayer();
				// Display name is only shown in the message; the lock lookup below uses getName
				// instead.
				String pstring = event.getPlayer().getDisplayName();
				Integer xpos = block.getLocation().getBlockX();
				Integer ypos = block.getLocation().getBlockY();
				Integer zpos = block.getLocation().getBlockZ();
				
				
					if (!player.hasPermission("lockout.override.all")) {
							// Looks up lockout.lockedplayers.<name>.<id>, where id is the numeric
							// type ID of the item in hand; for example, placing with an item of
							// type ID 46 looks up lockout.lockedplayers.somePlayer.46. This rule
							// ignores the per-item override permissions.
							if (plugin.config.getBoolean("lockout.lockedplayers." + player.getName() + "." + event.getItemInHand().getTypeId(), false)) {
									event.setCancelled(true);	
									Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype + ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							if (block.getType().equals(Material.TNT) && plugin.blockedtnt && !player.hasPermission("lockout.override.tnt")) {
									event.setCancelled(true);	
									Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype + ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							if (block.getType().equals(Material.FIRE) && plugin.blockedfire && !player.hasPermission("lockout.override.fire")) {
									event.setCancelled(true);	
									Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype + ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							
							// Unlike the other rules, this one tests the item in hand rather than
							// the placed block's type, so it fires for any placement made while
							// holding flint and steel.
							if (event.getItemInHand().getType().equals(Material.FLINT_AND_STEEL) && plugin.blockedflintsteel && !player.hasPermission("lockout.override.flintsteel")) {
								event.setCancelled(true);	
								Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype + ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							
							if (block.getType().equals(Material.LAVA) && plugin.blockedlava && !player.hasPermission("lockout.override.lava")) {
								event.setCancelled(true);	
								Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype+ ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							if (block.getType().equals(Material.WATER) && plugin.blockedwater && !player.hasPermission("lockout.override.water")) {
								event.setCancelled(true);	
								Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype+ ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							if (block.getType().equals(Material.LAVA_BUCKET) && plugin.blockedlavabucket && !player.hasPermission("lockout.override.lavabucket")) {
								event.setCancelled(true);	
								Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype+ ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
							if (block.getType().equals(Material.WATER_BUCKET) && plugin.blockedwaterbucket && !player.hasPermission("lockout.override.waterbucket")) {
								event.setCancelled(true);	
								Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + pstring + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + blocktype+ ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + xpos + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + ypos + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + zpos);								
							}
					   }
				
                
		}        
}
