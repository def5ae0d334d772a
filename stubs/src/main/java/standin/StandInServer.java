// Stand-in for a Bukkit server: loads plug-ins, then runs console lines until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private static final Pattern SAID = Pattern.compile("(\\S+): (.*)");
	private static final Pattern CLICK = Pattern.compile("(\\S+) click (\\d+)");

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final Thread mainThread = Thread.currentThread();
	private final CommandSender console = new CommandSender() {
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public void sendMessage(String message) {
			out.println(message);
		}
	};

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(pluginManager, (plugin, task) -> tasks.add(task));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		File folder = new File("plugins");
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar, folder);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			server.run(line);
		}
		server.plugins.forEach(JavaPlugin::onDisable);
	}

	public void load(File path, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { path.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		// A path without plugin.yml fails here with a NullPointerException, since findResource
		// gives null; Bukkit reports an invalid plug-in instead.
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> declared = new HashMap<>();
		((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()
				.forEach(name -> declared.put(String.valueOf(name), new PluginCommand()));
		commands.putAll(declared);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), declared);
		plugin.onEnable();
		plugins.add(plugin);
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public void run(String line) {
		Matcher said = SAID.matcher(line);
		Matcher click = CLICK.matcher(line);
		String[] words = line.split(" ");
		if (line.equals("ping")) {
			ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
			pluginManager.callEvent(event);
			out.println(event.getMotd());
		} else if (words.length == 2 && words[0].equals("op")) {
			player(words[1]).op = true;
			out.println("Made " + words[1] + " a server operator");
		} else if (said.matches() && said.group(2).startsWith("/")) {
			dispatch(player(said.group(1)), said.group(2).substring(1));
		} else if (said.matches()) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(said.group(1)), said.group(2));
			CompletableFuture.runAsync(() -> pluginManager.callEvent(event)).join();
			if (!event.isCancelled()) {
				out.println("<" + said.group(1) + "> " + said.group(2));
			}
		} else if (click.matches() && !commands.containsKey(words[0])) {
			click(player(click.group(1)), Integer.parseInt(click.group(2)));
		} else {
			dispatch(console, line);
		}
		// Tasks from runTask run right after the line is handled, not on a later tick as in
		// Bukkit.
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// A command whose executor was never set throws here; in Bukkit the executor defaults
			// to the owning plug-in's onCommand.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void click(StandInPlayer player, int slot) {
		Inventory inventory = player.open;
		if (inventory == null) {
			out.println(player.name + " has no inventory open");
			return;
		}
		ItemStack item = inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, item);
		pluginManager.callEvent(event);
		// Here an uncancelled click on an item removes it from the slot; in Bukkit the item would
		// go to the cursor.
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			out.println(player.name + " took " + item.getType() + " from slot " + slot);
		}
	}

	private StandInPlayer player(String name) {
		return players.computeIfAbsent(name, StandInPlayer::new);
	}

	private class StandInPlayer implements Player {

		private final String name;
		private boolean op;
		private Inventory open;

		private StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public boolean hasPermission(String permission) {
			// Only operator status counts here; Bukkit also applies permission defaults and
			// grants, such as those declared in plugin.yml.
			return op;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public void openInventory(Inventory inventory) {
			if (Thread.currentThread() != mainThread) {
				throw new IllegalStateException("Asynchronous inventory open");
			}
			open = inventory;
			out.println(name + " opened " + inventory.getName());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) {
					out.println("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
					List<String> lore = item.getItemMeta().getLore();
					if (lore != null) {
						lore.forEach(text -> out.println("    " + text));
					}
				}
			}
		}

		@Override
		public void closeInventory() {
			open = null;
			out.println(name + " closed the inventory");
		}

	}

}
