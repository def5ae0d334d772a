package de.jaltetro.rexcodes.simplemotd.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an ItemStack step by step. Every setter returns the builder, so calls can be chained.
 */
public class ItemBuilder {

	private ItemStack item;

	public ItemBuilder(Material material) {
		item = new ItemStack(material);
	}

	public ItemBuilder setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}

	/**
	 * Appends one line to the lore so far.
	 */
	public ItemBuilder addLoreLine(String line) {
		List<String> lore = new ArrayList<String>();
		List<String> current = item.getItemMeta().getLore();
		if (current != null) {
			lore.addAll(current);
		}
		lore.add(line);
		return setLore(lore.toArray(new String[0]));
	}

	/**
	 * Replaces the whole lore, one line per argument.
	 */
	public ItemBuilder setLore(String... lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack build() {
		return item;
	}

}
