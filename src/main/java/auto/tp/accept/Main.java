/*
 * Gives each player an auto-accept switch for teleport requests, held in memory only. /atpa flips
 * the caller's switch. When a /tpa or /etpa command is seen, each online player whose name begins
 * with the typed target and whose switch is on gets a message, and one tick later is made to send
 * /tpaccept.
 */
package auto.tp.accept;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener{

    /**
     * Keyed by exact player name; a missing key counts as off.
     */
    public Map<String,Boolean> TPMode = new HashMap<String,Boolean>();
    public String toggleOn = "";
    public String toggleOff = "";
    public String noPermission = "";
    public String autoAccepted = "";
    @Override
	public void onEnable(){
        // Plugin startup logic
        getLogger().info(" enabled");
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled default config if none exists, so the four reads below find their
        // keys.
        this.saveDefaultConfig();
        toggleOn = getConfig().getString("toggleOn");
        toggleOff = getConfig().getString("toggleOff");
        noPermission = getConfig().getString("noPermission");
        autoAccepted = getConfig().getString("autoAccepted");
    }

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
        String message = e.getMessage();
        // Needs the trailing space and is case-sensitive, so a bare "/tpa" or "/TPA x" is ignored.
        if (message.startsWith("/tpa ") || message.startsWith("/etpa ")) {
            // "/tpa " splits to just ["/tpa"], since split drops trailing empty strings; the guard
            // below catches that.
            String[] parts = message.split(" ");
            // no target name given
            if (parts.length < 2) {
                return;
            }
            // Lowercased so "ste" matches both "Steve" and "STEPH"; every match with the switch on
            // is handled.
            String playerName = parts[1].toLowerCase();
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                if (player.getName().toLowerCase().startsWith(playerName) || player.getName().toLowerCase().equals(playerName)) {
                    if (TPMode.containsKey(player.getName()) && TPMode.get(player.getName())==true) {
                        player.sendMessage(autoAccepted);
                        // The preprocess event fires before the command runs, so the accept waits
                        // one tick for the request to exist.
                        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                            public void run() {player.chat("/tpaccept");}},1);                        
                    }
                }
            }
        }
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("atpa") && (sender instanceof Player)) {
            Player p = (Player) sender;
            if (p.hasPermission("autotpaccept.use")) {
                boolean currentMode = false;
                
                if (TPMode.containsKey(p.getName())) {
                    currentMode = TPMode.get(p.getName());
                }
                
                if (currentMode==true) {
                    TPMode.put(p.getName(), false);
                    p.sendMessage(toggleOff);
                }
                else {
                    TPMode.put(p.getName(), true);
                    p.sendMessage(toggleOn);
                }
            }
            else
                p.sendMessage(noPermission);
        }
        // Returns true in every case, including non-player senders, so Bukkit never prints the
        // usage text.
        return true;
    }
    
	@Override 
	public void onDisable(){
		getLogger().info(" disabled");
	}

}
