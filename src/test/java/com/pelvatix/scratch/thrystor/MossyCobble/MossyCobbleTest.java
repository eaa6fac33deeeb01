/*
 * Drives the MossyCobble plug-in end to end through a console-driven Server. Each test starts a
 * server over a JUnit temporary folder, sometimes with a config.yml, then types console lines and
 * compares what was printed, the plug-in's static setting arrays and the saved config file. The
 * output buffer is shared by every typed line, so start() must run before type().
 */
package com.pelvatix.scratch.thrystor.MossyCobble;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays each job of the plug-in through the stand-in server, which loads it from target/classes
 * as a start does.
 */
class MossyCobbleTest {
	@TempDir
	Path folder;
	/**
	 * Every console and player message lands here through the auto-flushing PrintStream handed to
	 * the server.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	
	/**
	 * Writes config.yml, where given, to the data folder and starts a server with the plug-in.
	 */
	private void start(String config) throws Exception {
		// With null, the data folder has no config.yml, so the plug-in sees only the defaults from
		// the config.yml under target/classes.
		if (config != null) {
			writeConfig(config);
		}
		server = new Server(folder.toFile(), new PrintStream(out, true));
		// Reads plugin.yml from target/classes, so the plug-in must be compiled there before these
		// tests run.
		server.load(new File("target/classes"));
	}
	
	private Path configFile() {
		return folder.resolve("plugins/MossyCobble/config.yml");
	}
	
	private void writeConfig(String config) throws Exception {
		Files.createDirectories(configFile().getParent());
		Files.writeString(configFile(), config);
	}
	
	/**
	 * Types the lines into the server's console.
	 * @return what the server printed, one line each
	 */
	private String type(String... lines) {
		// Clears earlier output so the result holds only what these lines printed.
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString();
	}
	
	private static String lines(String... lines) {
		// Ends with a separator too, matching one println per printed line.
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}
	
	@Test
	void enableReadsConfigOverDefaultsAndDisableLogs() throws Exception {
		start(null);
		assertArrayEquals(new boolean[] {true, true, false}, MossyCobble.getMossSpread());
		assertArrayEquals(new boolean[] {true, true, false, false}, MossyCobble.getSpreadMode());
		// Only the two written keys change; the other entries keep their defaults.
		start("MossyBrick: false\nVinePlaceSpreadMoss: true\n");
		assertArrayEquals(new boolean[] {true, false, false}, MossyCobble.getMossSpread());
		assertArrayEquals(new boolean[] {true, true, false, true}, MossyCobble.getSpreadMode());
		// stop calls onDisable, whose log line gets the [MossyCobble] prefix from the plug-in's
		// logger.
		assertEquals(lines("[MossyCobble] MossyCobble disabled!"), type("stop"));
	}
	
	@Test
	void toggleNeedsAdminPlayerAndTrueOrFalse() throws Exception {
		start(null);
		String usage = "/mossycobble <cobble|brick|silverfish> <true|false> or /mossycobble reload";
		// Four tries each print the usage: from the console, from a player without
		// mossycobble.admin, with no value, and with a value that is neither true nor false.
		assertEquals(lines(usage, "[to guest] " + usage, "[to admin] " + usage, "[to admin] " + usage),
				type("mossycobble brick false", "join guest", "as guest mossycobble brick false",
						"join admin mossycobble.admin", "as admin mossycobble brick", "as admin mossycobble brick maybe"));
		// None of the rejected tries wrote config.yml.
		assertFalse(Files.exists(configFile()));
		assertEquals(lines("[to admin] Moss no longer spreads on stone bricks."), type("as admin mossycobble brick false"));
		assertFalse(MossyCobble.getMossSpread()[1]);
		assertTrue(Files.readString(configFile()).contains("MossyBrick: false"));
	}
	
	@Test
	void reloadPutsEditedConfigInForce() throws Exception {
		start(null);
		// Written after start, so the file takes effect only on reload.
		writeConfig("MossyCobble: false\nSilverfishSpread: true\n");
		assertEquals(lines("[MossyCobble] Config reloaded."), type("mossycobble reload"));
		assertArrayEquals(new boolean[] {false, true, true}, MossyCobble.getMossSpread());
	}
	
	@Test
	void boneMealSpreadsMossToFaceAdjacentBlocks() throws Exception {
		start(null);
		// Bone meal on mossy cobble at the origin turns the face-adjacent cobble east and north
		// mossy and the brick above to 98:1. The diagonal cobble at 1 1 0 stays 4:0, and each
		// click uses one bone meal. Holding stone leaves the block below as cobble.
		assertEquals(lines("48:0", "48:0", "98:1", "4:0", "351:15 x1", "empty", "4:0", "1:0 x3"),
				type("join steve mossycobble.cobble mossycobble.brick", "setblock 0 0 0 48", "setblock 1 0 0 4",
						"setblock 0 0 -1 4", "setblock 0 1 0 98", "setblock 1 1 0 4", "give steve 351:15 2",
						"click steve 0 0 0", "block 1 0 0", "block 0 0 -1", "block 0 1 0", "block 1 1 0", "hand steve",
						"click steve 0 0 0", "hand steve", "setblock 0 -1 0 4", "give steve 1 3", "click steve 0 0 0",
						"block 0 -1 0", "hand steve"));
		// With protect on the event starts cancelled, so the block stays 4:0 and no bone meal is
		// used.
		assertEquals(lines("4:0", "351:15 x1"), type("protect true", "give steve 351:15 1", "click steve 0 0 0",
				"block 0 -1 0", "hand steve"));
	}
	
	@Test
	void fedSilverfishSpreadOnlyWhenSettingIsOn() throws Exception {
		start(null);
		String[] play = {"click steve 0 0 0", "block 1 0 0", "block 0 1 0", "block 0 0 1", "hand steve"};
		type("join steve mossycobble.admin mossycobble.silverfish", "setblock 0 0 0 97", "setblock 1 0 0 4",
				"setblock 0 1 0 98", "setblock 0 0 1 1", "give steve 339 2");
		assertEquals(lines("4:0", "98:0", "1:0", "339:0 x2"), type(play));
		type("as steve mossycobble silverfish true");
		// With the setting on, cobble, stone brick and stone become 97:1, 97:2 and 97:0, and one
		// item 339 is used.
		assertEquals(lines("97:1", "97:2", "97:0", "339:0 x1"), type(play));
	}
	
	@Test
	void growingVineTurnsTheBlockItHangsOnMossy() throws Exception {
		start("VineGrowthSpreadMoss: true\n");
		// Vine data 1 at the origin turns the cobble south of it mossy; vine data 3 at 5 0 0
		// leaves both cobble neighbours unchanged.
		assertEquals(lines("48:0", "4:0", "4:0"),
				type("setblock 0 0 0 106:1", "setblock 0 0 1 4", "grow 0 0 0 106:1", "block 0 0 1",
						"setblock 5 0 0 106:3", "setblock 5 0 1 4", "setblock 4 0 0 4", "grow 5 0 0 106:3",
						"block 5 0 1", "block 4 0 0"));
		// A cancelled grow event leaves the air and the cobble unchanged; once protect is off, the
		// vine grows and the cobble turns mossy.
		assertEquals(lines("0:0", "4:0", "106:1", "48:0"), type("setblock 8 0 1 4", "protect true", "grow 8 0 0 106:1",
				"block 8 0 0", "block 8 0 1", "protect false", "grow 8 0 0 106:1", "block 8 0 0", "block 8 0 1"));
	}
	
	@Test
	void placedVineTurnsTheBlockItHangsOnMossy() throws Exception {
		String[] play = {"setblock 1 0 0 98", "place 0 0 0 106:8", "block 1 0 0"};
		start(null);
		assertEquals(lines("98:0"), type(play));
		start("VinePlaceSpreadMoss: true\n");
		type("protect true");
		// Cancelling the place event makes the server restore the replaced state, so the brick
		// stays 98:0.
		assertEquals(lines("98:0"), type(play));
		type("protect false");
		assertEquals(lines("98:1"), type(play));
	}
}
