// Stand-in for the Bukkit API: static access to the running server's parts.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static void setServer(PluginManager manager, BukkitScheduler tasks) {
		pluginManager = manager;
		scheduler = tasks;
	}

	/**
	 * Ignores the owner, unlike Bukkit, whose inventory keeps it as holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

}
