/* Stand-in for the Bukkit API's PlayerListener: a plugin overrides the events it listens to. */
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
	}
}
