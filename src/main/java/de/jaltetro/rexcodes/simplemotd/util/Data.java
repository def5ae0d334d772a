/*
 * Holds the chat prefix put in front of the plugin's messages.
 */
package de.jaltetro.rexcodes.simplemotd.util;

public class Data {

	public static String prefix = "§8[§aSimpleMOTD§8] §7";
	
}
