/*
 * Supplies the server-list MOTD from motd.yml. It turns & codes into colours and %next% markers
 * into line breaks.
 */
package de.jaltetro.rexcodes.simplemotd.listeners;

import de.jaltetro.rexcodes.simplemotd.commands.Command_MOTD;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Listener_ServerListPingEvent implements Listener {

	@EventHandler
	public void serverListPingEvent(ServerListPingEvent e) {
		// An empty stored MOTD shows a fixed "no MOTD set" notice instead.
		if(!Command_MOTD.getConfigEditor().getString("MOTD").equalsIgnoreCase("")){
			 e.setMotd(ChatColor.translateAlternateColorCodes('&', Command_MOTD.getConfigEditor().getString("MOTD").replace("%next%", "\n")));
		}else{
			e.setMotd("§cEs wurde noch keine MOTD gesetzt.");
		}
	}

}
