/*
 * End-to-end tests that load the plugin from target/classes into the scripted Server, feed it
 * console lines and compare what the console prints. Each run() starts a fresh server over the
 * test's temporary plugins folder, so whatever the plugin writes to its config.yml carries into
 * the next run() of the same test.
 */
package me.solreren.lockout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class lockoutTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * The server also stops at the end of input, so scripts need no trailing stop, and onDisable
	 * still runs; the output comes back with colour codes already removed by the console.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(new PrintStream(out, true)).run(new File("target/classes"), plugins.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString();
	}

	private File config() {
		// The server names the data folder after plugin.yml's name, so this path holds only while
		// that name is Lockout.
		return new File(plugins.getRoot(), "Lockout/config.yml");
	}

	@Test
	public void enablingReadsTheLocksInConfig() throws Exception {
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), Arrays.asList("lockout:", "  lockeditems:", "    fire: true"));
		// Warning lines are stripped so only outcomes are compared: tnt is absent from the written
		// config and goes through, while fire is locked by it.
		assertEquals("Block placed\nBlock not placed\n", run("place Steve tnt 1 2 3", "place Steve fire 1 2 3").replaceAll("WARNING.*\n", ""));
	}

	@Test
	public void lockitemStopsThePlacementWithAWarning() throws Exception {
		assertEquals("Locked Item: tnt\nWARNING: Player: Steve, attempted to place locked block: TNT, at POS: X: 1, Y: 2, Z: 3\nBlock not placed\n",
				run("lockout lockitem tnt", "place Steve tnt 1 2 3"));
	}

	@Test
	public void unlockitemLetsThePlacementThrough() throws Exception {
		assertEquals("Locked Item: water\nUnlocked Item: water\nBlock placed\n", run("lockout lockitem water", "lockout unlockitem water", "place Steve water 1 2 3"));
	}

	@Test
	public void overridePermissionsLetPlayersThrough() throws Exception {
		// Alex holds only the lava override, so lava passes but tnt is blocked; Bob's override.all
		// lets tnt through.
		String out = run("lockout lockitem lava", "lockout lockitem tnt", "perm Alex lockout.override.lava", "perm Bob lockout.override.all",
				"place Alex lava 1 2 3", "place Alex tnt 1 2 3", "place Bob tnt 1 2 3");
		assertTrue(out, out.endsWith("Block placed\nWARNING: Player: Alex, attempted to place locked block: TNT, at POS: X: 1, Y: 2, Z: 3\nBlock not placed\nBlock placed\n"));
	}

	@Test
	public void locksOutliveARestart() throws Exception {
		run("lockout lockitem flintsteel", "stop");
		assertTrue(new String(Files.readAllBytes(config().toPath())).contains("flintsteel: true"));
		// The config key is flintsteel, but the item placed is flint_and_steel, which the server
		// turns into a fire block.
		assertTrue(run("place Steve flint_and_steel 1 2 3").endsWith("Block not placed\n"));
	}

	@Test
	public void lockedBucketsAreNotEmptied() throws Exception {
		assertEquals("Locked Item: lavabucket\nWARNING: Player: Steve, attempted to place locked block: LAVA_BUCKET, at POS: X: 1, Y: 2, Z: 3\nBlock not placed\nBlock placed\n",
				run("lockout lockitem lavabucket", "place Steve lava_bucket 1 2 3", "place Steve water_bucket 1 2 3"));
	}

	@Test
	public void badItemsAndSubcommandsAreAnswered() throws Exception {
		String invalid = "Invalid item, valid choices are: TNT, Fire, FlintSteel, Lava, Water, LavaBucket, WaterBucket\n";
		String usage = "/lockout lockitem|unlockitem <item>, or /lockout lock|unlock <player> <item id>\n";
		// The first two lines print the item list, one for an unknown item and one for a missing
		// item; the last three print the usage line.
		assertEquals(invalid + invalid + usage + usage + usage, run("lockout lockitem dirt", "lockout unlockitem", "lockout", "lockout jump", "lockout lock Steve"));
	}

	@Test
	public void lockStopsOnePlayerAcrossARestartUntilUnlock() throws Exception {
		String out = run("lockout lock Steve 259", "lockout lock Steve 327", "place Steve flint_and_steel 1 2 3", "place Steve lava_bucket 1 2 3");
		assertTrue(out, out.replaceAll("WARNING.*\n", "").endsWith("Block not placed\nBlock not placed\n"));
		// The lock on id 46 (TNT) is set in its own run, so the next run shows that it persists,
		// binds Steve but not Alex, and ends with unlock.
		run("lockout lock Steve 46");
		out = run("place Steve tnt 1 2 3", "place Alex tnt 4 5 6", "lockout unlock Steve 46", "place Steve tnt 1 2 3");
		assertEquals("WARNING: Player: Steve, attempted to place locked block: TNT, at POS: X: 1, Y: 2, Z: 3\nBlock not placed\nBlock placed\n"
				+ "Unlocked Player: Steve From Placing Item ID: 46\nBlock placed\n", out);
	}
}
