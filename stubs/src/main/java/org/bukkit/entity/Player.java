// Stand-in for the Bukkit API: a player; the server implements it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends CommandSender {

	void openInventory(Inventory inventory);

	void closeInventory();

}
