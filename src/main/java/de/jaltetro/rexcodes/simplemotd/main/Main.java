/*
 * Plugin entry point. On enable it stores a static instance, seeds motd.yml, binds the motd
 * command and registers the ping, click and chat listeners.
 */
package de.jaltetro.rexcodes.simplemotd.main;

import de.jaltetro.rexcodes.simplemotd.commands.Command_MOTD;
import de.jaltetro.rexcodes.simplemotd.listeners.Listener_AsyncPlayerChatEvent;
import de.jaltetro.rexcodes.simplemotd.listeners.Listener_InventoryClickEvent;
import de.jaltetro.rexcodes.simplemotd.listeners.Listener_ServerListPingEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Plugin plugin;
	
	@Override
	public void onEnable() {
		// This must come first, because register and every config access resolve the data folder
		// through getInstance.
		plugin = this;
		Command_MOTD.register();
		getCommand("motd").setExecutor(new Command_MOTD());
		Bukkit.getPluginManager().registerEvents(new Listener_ServerListPingEvent(), this);
		Bukkit.getPluginManager().registerEvents(new Listener_InventoryClickEvent(), this);
		Bukkit.getPluginManager().registerEvents(new Listener_AsyncPlayerChatEvent(), this);
	}

	@Override
	public void onDisable() {
		
	}

	/**
	 * This returns null until onEnable has run.
	 */
	public static Plugin getInstance() {
		return plugin;
	}

}
