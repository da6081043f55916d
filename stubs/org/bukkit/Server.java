// Stand-in for a Minecraft server running one plug-in; console lines make players type.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();
	List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	long tick;
	JavaPlugin plugin;
	YamlConfiguration description;

	public Collection<Player> getOnlinePlayers() { return players.values(); }
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.add(Map.entry(tick + delay, task)); }

	public void chat(Player player, String text) {
		System.out.println(player.getName() + " issued server command: " + text);
		PlayerCommandPreprocessEvent event = () -> text;
		String[] words = text.substring(1).split(" ");
		try {
			// Every @EventHandler method gets this event whatever its parameter type, while Bukkit
			// dispatches by event class.
			for (var listener : listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		} catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		// The command runs even after listeners saw the event, and a false result prints no usage,
		// unlike Bukkit.
		if (description.contains("commands." + words[0]))
			plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		server.description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		server.plugin = (JavaPlugin) Class.forName(server.description.getString("main")).getConstructor().newInstance();
		server.plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", server.description.getString("name"));
		server.plugin.onEnable();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 2);
			if (words.length < 2) continue;
			Player player = server.players.computeIfAbsent(words[words[0].equals("op") ? 1 : 0], Player::new);
			if (words[0].equals("op")) player.op = true;
			else player.chat(words[1]);
			server.tick++;
			for (int i = 0; i < server.tasks.size(); i++)
				if (server.tasks.get(i).getKey() <= server.tick) server.tasks.remove(i--).getValue().run();
		}
		server.plugin.onDisable();
	}
}
