/*
 * Handles the motd command and builds the editing menu. The MOTD lives under the key "MOTD" in
 * motd.yml in the plugin's data folder, and each getConfigEditor call reloads that file, so every
 * reader sees the latest write. Players with the permission get a chest menu that shows the stored
 * MOTD and offers change and reset buttons. The console instead sets the MOTD directly from the
 * command arguments.
 */
package de.jaltetro.rexcodes.simplemotd.commands;

import de.jaltetro.rexcodes.simplemotd.listeners.Listener_InventoryClickEvent;
import de.jaltetro.rexcodes.simplemotd.main.Main;
import de.jaltetro.rexcodes.simplemotd.util.ChestSlot;
import de.jaltetro.rexcodes.simplemotd.util.ConfigEditor;
import de.jaltetro.rexcodes.simplemotd.util.Data;
import de.jaltetro.rexcodes.simplemotd.util.FileBuilder;
import de.jaltetro.rexcodes.simplemotd.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Command_MOTD implements CommandExecutor {

	public static FileBuilder getFileBuilder() {
		return new FileBuilder(Main.getInstance().getDataFolder().getPath(),
				"motd", "yml");
	}

	public static ConfigEditor getConfigEditor() {
		return getFileBuilder().getConfigEditor();
	}

	/**
	 * On first start this creates motd.yml with an empty "MOTD" entry. It must run after Main has
	 * stored its instance, because the file path comes from the plugin's data folder.
	 */
	public static void register() {
		if (!getFileBuilder().exists()) {
			getFileBuilder().createFile();
			getConfigEditor().set("MOTD", "");
		}

	}

	@Override
	public boolean onCommand(CommandSender cs, Command command, String label,
			String[] args) {
		if (cs.hasPermission("SimpleMOTD.Change")) {
			if (cs instanceof Player) {
				Player p = (Player) cs;
				// A player who already clicked the anvil is only reminded to type in chat, so a
				// second menu is not opened while their next chat line is pending.
				if (!Listener_InventoryClickEvent.changeing.contains(p)) {
					openInventory(p);
				} else {
					p.sendMessage(Data.prefix
							+ "§aSchreibe die gewünschte MOTD in den Chat.");
					p.sendMessage(Data.prefix
							+ "§aTippe §b-cancelchange §azum abbrechen.");
				}
			} else {
				// With no arguments nothing is written and no message is sent.
				if (args.length >= 1) {
					String motd = "";
					// Each argument is followed by a space, so the args "Hello" and "&aWorld" are
					// stored as "Hello &aWorld " with a trailing space.
					for (int i = 0; i < args.length; i++) {
						motd += args[i] + " ";
					}
					getConfigEditor().set("MOTD", motd);
					cs.sendMessage(Data.prefix
							+ "§aDu hast die MOTD aktualisiert.");
				}

			}
		} else {
			cs.sendMessage(Data.prefix + "§cDas darfst du nicht tun!");
		}
		// Returning true in every case keeps Bukkit from printing the usage text.
		return true;
	}

	public static void openInventory(Player p) {
		// The menu has 27 slots, which is three rows. Its title must match the name that the click
		// listener compares against.
		Inventory inv = Bukkit.createInventory(null, 27, "§aSimple§lMOTD");

		ItemBuilder motd = new ItemBuilder(Material.PAPER).setName("§aAktuelle MOTD:");
		// each %next% marker in the stored MOTD starts a new line
		// An empty MOTD gives one empty lore line.
		for (String s : getConfigEditor().getString("MOTD").split("%next%")) {
			motd.addLoreLine(ChatColor.translateAlternateColorCodes('&', s));
		}
		
		ItemStack change = new ItemBuilder(Material.ANVIL).setName("§aMOTD ändern").setLore("§7Klicke hier um die MOTD zu wechseln.").build();
		ItemStack reset = new ItemBuilder(Material.REDSTONE).setName("§aMOTD zurücksetzen").setLore("§7Klicke hier um die MOTD zurückzusetzen.").build();

		// Row 2, column 3 maps to slot 11. The anvil goes to slot 15 and the redstone to slot 16.
		inv.setItem(ChestSlot.getSlot(2, 3), motd.build());
		inv.setItem(ChestSlot.getSlot(2, 7), change);
		inv.setItem(ChestSlot.getSlot(2, 8), reset);

		p.openInventory(inv);
	}
}
