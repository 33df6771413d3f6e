/* Stand-in for the Bukkit API's PluginManager: keeps the registered block listeners and calls them. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<BlockListener> blockListeners = new ArrayList<>();

	public void registerEvent(Event.Type type, BlockListener listener, Event.Priority priority, JavaPlugin plugin) {
		blockListeners.add(listener);
	}

	public void callEvent(BlockPlaceEvent event) {
		for (BlockListener listener : blockListeners) {
			listener.onBlockPlace(event);
		}
	}
}
