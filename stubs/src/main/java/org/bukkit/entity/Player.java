/* Stand-in for the Bukkit API's Player: a name and the permissions granted to it. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

public class Player {
	private final String name;
	private final Set<String> permissions = new HashSet<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}
}
