package de.jaltetro.rexcodes.simplemotd.listeners;

import de.jaltetro.rexcodes.simplemotd.commands.Command_MOTD;
import de.jaltetro.rexcodes.simplemotd.util.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Listener_InventoryClickEvent implements Listener {

	/**
	 * Players whose next chat line becomes the MOTD. The anvil click adds them and the chat
	 * listener removes them on its own thread, so the list is synchronized.
	 */
	public static List<Player> changeing = Collections.synchronizedList(new ArrayList<>());
	
	@EventHandler
	public void click(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Any inventory with this title counts as the menu.
		if(e.getInventory().getName().equalsIgnoreCase("§aSimple§lMOTD")){
			// Cancelled so items cannot be taken out of the menu.
			e.setCancelled(true);
			
			// A click on an empty slot, outside the window or in the player's own inventory does
			// nothing.
			if(e.getCurrentItem() == null || !e.getInventory().equals(e.getClickedInventory())){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.ANVIL){
				changeing.add(p);
				
				// The menu is closed so the player can type the new MOTD in chat.
				p.closeInventory();
				p.sendMessage(Data.prefix + "§aSchreibe die gewünschte MOTD in den Chat.");
				p.sendMessage(Data.prefix + "§aTippe §b-cancelchange §azum abbrechen.");
			}else if(e.getCurrentItem().getType() == Material.REDSTONE){
				// An empty MOTD makes the ping listener show its "not set" text. Reopening the
				// menu refreshes the paper's lore.
				Command_MOTD.getConfigEditor().set("MOTD", "");
				Command_MOTD.openInventory(p);
				p.sendMessage("§aDu hast die MOTD zurückgesetzt.");
			}
			
		}
		
	}

}
