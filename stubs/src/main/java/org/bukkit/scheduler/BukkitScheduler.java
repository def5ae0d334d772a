// Stand-in for the Bukkit API: runs tasks on the server's main thread; the server implements it.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	void runTask(Plugin plugin, Runnable task);

}
