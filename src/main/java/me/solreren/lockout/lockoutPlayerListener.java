/*
 * Cancels a player's bucket emptying when that bucket is locked for everyone or for that player,
 * and broadcasts a warning naming the player, the bucket and the clicked block's position.
 */
package me.solreren.lockout;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerListener;

public class lockoutPlayerListener extends PlayerListener {
		public static lockout plugin;

		public lockoutPlayerListener(final lockout instance) {
				plugin = instance;
		}

		public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
				Block block = event.getBlockClicked();
				Material bucket = event.getBucket();
				Player player = event.getPlayer();

					// A player holding lockout.override.all skips every check, including the
					// per-player locks.
					if (!player.hasPermission("lockout.override.all")) {
							// Each global bucket lock yields to its own override node; the
							// per-player lock is read from a config path built from the name and
							// the bucket's item id (Steve with a lava bucket gives
							// lockout.lockedplayers.Steve.327), defaults to false when absent, and
							// has no override but override.all.
							if ((bucket.equals(Material.LAVA_BUCKET) && plugin.blockedlavabucket && !player.hasPermission("lockout.override.lavabucket"))
									|| (bucket.equals(Material.WATER_BUCKET) && plugin.blockedwaterbucket && !player.hasPermission("lockout.override.waterbucket"))
									|| plugin.config.getBoolean("lockout.lockedplayers." + player.getName() + "." + bucket.getId(), false)) {
									event.setCancelled(true);
									Bukkit.broadcastMessage(ChatColor.RED + "WARNING: "+ChatColor.WHITE +  "Player: " + ChatColor.GREEN + player.getDisplayName() + ChatColor.WHITE + ", attempted to place locked block: " + ChatColor.RED + bucket + ChatColor.WHITE + ", at POS: X: " + ChatColor.BLUE + block.getLocation().getBlockX() + ChatColor.WHITE + ", Y: " + ChatColor.BLUE + block.getLocation().getBlockY() + ChatColor.WHITE + ", Z: " + ChatColor.BLUE + block.getLocation().getBlockZ());
							}
					}
		}
}
