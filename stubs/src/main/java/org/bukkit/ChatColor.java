/* Stand-in for the Bukkit API's ChatColor: the colour codes the plugin uses. */
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
