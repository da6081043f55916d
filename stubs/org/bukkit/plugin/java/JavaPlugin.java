// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	public File dataFolder;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Loads a fresh copy on each call, while Bukkit caches one and takes defaults from the jar's
	 * config.yml.
	 */
	public YamlConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		if (!config.exists()) try { dataFolder.mkdirs(); Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath()); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
