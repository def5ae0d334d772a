/*
 * Loads the compiled plug-in into a fresh server before every test, then feeds console lines
 * through run and compares what was printed, and the saved motd.yml, with the expected text.
 * Player lines take the form "Name: text" for chat or commands and "Name click N" for inventory
 * clicks, and "op Name" lets a player pass permission checks. The menu helper rebuilds the printed
 * menu, so a test can compare a whole opened menu in one assertion.
 */
package de.jaltetro.rexcodes.simplemotd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.jaltetro.rexcodes.simplemotd.util.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the plug-in through the stand-in server's loader and drives each job as a user does.
 */
class SimpleMOTDTest {

	/**
	 * Expected output when Steve, while typing a new MOTD, runs /motd again or clicks the anvil:
	 * two prompt lines sent to him.
	 */
	private static final String PROMPT = "[Steve] " + Data.prefix + "§aSchreibe die gewünschte MOTD in den Chat.\n"
			+ "[Steve] " + Data.prefix + "§aTippe §b-cancelchange §azum abbrechen.\n";
	private static final String UPDATED = Data.prefix + "§aDu hast die MOTD aktualisiert.\n";

	/**
	 * Each test gets a new empty folder; start() reuses it, so a second start in the same test
	 * sees the files the first one wrote.
	 */
	@TempDir
	File plugins;
	/**
	 * run clears this before each call, so each call returns only its own output.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(new PrintStream(out, true, StandardCharsets.UTF_8));
		// plugin.yml and the classes are read straight from the build output, so the project must
		// be compiled before these tests run.
		server.load(new File("target/classes"), plugins);
	}

	/**
	 * Runs the console lines and gives what the server printed for them.
	 */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private String motdFile() throws IOException {
		// The data folder is named after the plugin.yml name, which this path expects to be
		// SimpleMOTD.
		return Files.readString(new File(plugins, "SimpleMOTD/motd.yml").toPath());
	}

	/**
	 * What the server prints when Steve's menu opens with these paper lore lines.
	 */
	private static String menu(String... motdLines) {
		return "Steve opened §aSimple§lMOTD\n  11: PAPER §aAktuelle MOTD:\n    " + String.join("\n    ", motdLines)
				+ "\n  15: ANVIL §aMOTD ändern\n    §7Klicke hier um die MOTD zu wechseln.\n"
				+ "  16: REDSTONE §aMOTD zurücksetzen\n    §7Klicke hier um die MOTD zurückzusetzen.\n";
	}

	@Test
	void enableCreatesAnEmptyMotdAndKeepsAStoredOne() throws Exception {
		// On first enable the plug-in is expected to write an empty MOTD.
		assertEquals("MOTD: ''\n", motdFile());
		run("motd Kept");
		// Enabling again on the same folder must keep the stored MOTD.
		start();
		assertEquals("MOTD: 'Kept '\n", motdFile());
	}

	@Test
	void pingShowsTheNotSetTextOrTheTranslatedMotd() {
		assertEquals("§cEs wurde noch keine MOTD gesetzt.\n", run("ping"));
		// %next% splits lines and & codes become § codes, so ping prints two lines; the console
		// command's trailing space stays on the last one.
		run("motd &aHello%next%&bWorld");
		assertEquals("§aHello\n§bWorld \n", run("ping"));
	}

	@Test
	void consoleMotdStoresItsWordsAndWithoutWordsDoesNothing() throws IOException {
		assertEquals(UPDATED, run("motd a b"));
		assertEquals("MOTD: 'a b '\n", motdFile());
		// With no words the command prints nothing and leaves the file unchanged.
		assertEquals("", run("motd"));
		assertEquals("MOTD: 'a b '\n", motdFile());
	}

	@Test
	void playerMotdOpensTheMenuForOperatorsAndPromptsThoseWhoAreTyping() {
		run("motd &aone%next%two", "op Steve");
		assertEquals(menu("§aone", "two "), run("Steve: /motd"));
		assertEquals("[Alex] " + Data.prefix + "§cDas darfst du nicht tun!\n", run("Alex: /motd"));
		// The anvil click puts Steve into typing mode, so /motd now prompts instead of opening the
		// menu.
		run("Steve click 15");
		assertEquals(PROMPT, run("Steve: /motd"));
	}

	@Test
	void anvilClickClosesTheMenuAndPromptsAndAnEmptySlotDoesNothing() {
		run("op Steve", "Steve: /motd");
		// Slot 0 holds no item, so nothing is printed unless the plug-in itself sends a message.
		assertEquals("", run("Steve click 0"));
		// No "took ANVIL" line appears, which shows that the plug-in cancels the click.
		assertEquals("Steve closed the inventory\n" + PROMPT, run("Steve click 15"));
	}

	@Test
	void redstoneClickResetsTheMotdAndReopensTheMenu() throws IOException {
		run("motd Old", "op Steve", "Steve: /motd");
		// menu("") means that after the reset the paper shows a single empty lore line.
		assertEquals(menu("") + "[Steve] §aDu hast die MOTD zurückgesetzt.\n", run("Steve click 16"));
		assertEquals("MOTD: ''\n", motdFile());
	}

	@Test
	void chatWhileChangingStoresTheLineUnlessItCancelsTheChange() throws IOException {
		run("op Steve", "Steve: /motd", "Steve click 15");
		// Chat while typing is cancelled (no "<Steve>" line) and stored with §f in front; the file
		// keeps the & codes while the menu shows them translated.
		assertEquals("[Steve] " + UPDATED + menu("§f§cNew"), run("Steve: &cNew"));
		assertEquals("MOTD: §f&cNew\n", motdFile());
		run("Steve click 15");
		// The cancel word matches in any letter case and leaves the stored MOTD as it was.
		assertEquals("[Steve] " + Data.prefix + "§aVorgang abgebrochen.\n" + menu("§f§cNew"), run("Steve: -CancelChange"));
		assertEquals("MOTD: §f&cNew\n", motdFile());
		// Once the change has been cancelled, Steve's chat is no longer captured and prints
		// normally.
		assertEquals("<Steve> hi\n", run("Steve: hi"));
	}

}
