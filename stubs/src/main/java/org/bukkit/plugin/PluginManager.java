/* Stand-in for the Bukkit API's PluginManager: keeps the registered block and player listeners and calls them. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<BlockListener> blockListeners = new ArrayList<>();
	private final List<PlayerListener> playerListeners = new ArrayList<>();

	/**
	 * The event type, priority and plugin are ignored here, unlike Bukkit, which orders listener
	 * calls by priority.
	 */
	public void registerEvent(Event.Type type, BlockListener listener, Event.Priority priority, JavaPlugin plugin) {
		blockListeners.add(listener);
	}

	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		playerListeners.add(listener);
	}

	public void callEvent(Event event) {
		for (BlockListener listener : blockListeners) {
			if (event instanceof BlockPlaceEvent) {
				listener.onBlockPlace((BlockPlaceEvent) event);
			}
		}
		for (PlayerListener listener : playerListeners) {
			if (event instanceof PlayerBucketEmptyEvent) {
				listener.onPlayerBucketEmpty((PlayerBucketEmptyEvent) event);
			}
		}
	}
}
