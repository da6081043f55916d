// Stand-in for Bukkit's entry point.
package org.bukkit;

public final class Bukkit {
	/**
	 * Set directly, with none of the once-only check that Bukkit's setServer makes.
	 */
	public static Server server;
	public static Server getServer() { return server; }
}
