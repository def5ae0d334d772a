/*
 * Completes a MOTD change started from the menu's anvil button. The next chat line of a player in
 * the change list is swallowed and either saved as the MOTD or treated as a cancel, and then the
 * player is taken back to the menu.
 */
package de.jaltetro.rexcodes.simplemotd.listeners;

import de.jaltetro.rexcodes.simplemotd.commands.Command_MOTD;
import de.jaltetro.rexcodes.simplemotd.main.Main;
import de.jaltetro.rexcodes.simplemotd.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listener_AsyncPlayerChatEvent implements Listener{
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		if(Listener_InventoryClickEvent.changeing.contains(p)){
			// Cancelling keeps the typed MOTD from being broadcast as a normal chat message.
			e.setCancelled(true);
			if(!e.getMessage().equalsIgnoreCase("-cancelchange")){
				// The text is saved with a white colour code in front; & codes and %next% markers
				// stay raw until the MOTD is read.
				Command_MOTD.getConfigEditor().set("MOTD", "§f" + e.getMessage());
				p.sendMessage(Data.prefix + "§aDu hast die MOTD aktualisiert.");
			}else{
				p.sendMessage(Data.prefix + "§aVorgang abgebrochen.");
			}
			Listener_InventoryClickEvent.changeing.remove(p);
			// The chat event runs off the main thread, so the menu is opened by a task on it.
			Bukkit.getScheduler().runTask(Main.getInstance(), () -> Command_MOTD.openInventory(p));
		}
		
	}

}
