// Stand-in for the Bukkit API: only named by the plug-in.
package org.bukkit.inventory;

public interface InventoryHolder {
}
