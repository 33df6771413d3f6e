/* Stand-in for the Bukkit API's Bukkit: hands calls on to the running stand-in server. */
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
