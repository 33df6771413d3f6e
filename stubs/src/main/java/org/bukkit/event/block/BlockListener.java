/* Stand-in for the Bukkit API's BlockListener: a plugin overrides the events it listens to. */
package org.bukkit.event.block;

public class BlockListener {
	public void onBlockPlace(BlockPlaceEvent event) {
	}
}
