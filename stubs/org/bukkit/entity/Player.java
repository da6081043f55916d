// Stand-in for a Bukkit player; operators hold every permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public boolean op;
	final String name;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/**
	 * Non-operators hold no permission here, even one that Bukkit grants by default.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void chat(String text) { Bukkit.getServer().chat(this, text); }
}
