/* Stand-in for the Bukkit API's CommandSender: the server console, which prints messages without their colour codes. */
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	private final PrintStream out;

	public CommandSender(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(message.replaceAll("\u00A7.", ""));
	}
}
