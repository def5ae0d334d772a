// Stand-in for the Bukkit API: only named by the plug-in.
package org.bukkit;

public class Location {
}
