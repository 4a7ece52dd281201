/*
 * Drives the plug-in end to end through ConsoleServer: each test types script lines, either a
 * player name or console followed by a slash command, or actions such as "at x y z" and "hurt n",
 * and checks the printed transcript. The assertions expect a message sent to someone as "[name]
 * text" and a server-side effect such as a teleport, kick or health change as a line starting with
 * "* ". Before each test a fresh server is enabled on a JUnit temporary folder, Steve and Alex are
 * placed at 0 64 0, and the console ops Steve, so Steve passes the op-only checks that Alex fails.
 * Tests that call start() again build a new server on the same folder, which checks what is read
 * back from the files under plugins/Syvelor.
 */
package com.pellelin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Each job through main enabled on the stand-in server, as the start command runs it. Steve is op,
 * Alex is not.
 */
class SyvelorTest {

	/**
	 * JUnit gives each test a new empty folder; a start() inside one test reuses it, so only what
	 * was written to disk carries over.
	 */
	@TempDir
	File folder;
	/**
	 * Collects everything the server prints; type() clears it so each call returns only the text
	 * for its own lines.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		// Written as UTF-8 and read back as UTF-8, so the § colour sign in messages compares
		// unchanged.
		server = new ConsoleServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
		server.enable();
		// The output of these set-up lines is thrown away by the reset at the start of the next
		// type() call.
		type("Steve at 0 64 0", "Alex at 0 64 0", "console /op Steve");
	}

	/** Types the lines at the server; returns what it printed for them. */
	private String type(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	private static void assertPrinted(String printed, String... expected) {
		for (String line : expected) {
			// Appending the line separator means each expected text must end a printed line, so a
			// shorter prefix of a longer message does not pass; the order of the expected lines is
			// not checked.
			assertTrue(printed.contains(line + System.lineSeparator()), "no line " + line + " in:\n" + printed);
		}
	}

	private File data(String name) {
		// Resolved under the server folder, so paths here match what the plug-in writes in its
		// data folder.
		return new File(folder, "plugins/Syvelor/" + name);
	}

	@Test
	void enableWritesConfigAndDataFiles() {
		// These exist straight after enable, before any command has been typed.
		assertTrue(data("config.yml").isFile());
		assertTrue(data("data/warps.yml").isFile());
		assertTrue(data("data/bandata.yml").isFile());
	}

	@Test
	void slendsShowsInfoAndReloadTakesEditedConfig() throws Exception {
		assertPrinted(type("Steve /slends"), "[Steve] §aSyvelor §6v1.1 §aby PluginAuthor", "[Steve] §a/slends reload -- §6reload the config");
		// Replaces the whole config with a single key; Alex is not op, so his /dog is refused, and
		// seeing "Not you" proves the reload read the edited file.
		Files.writeString(data("config.yml").toPath(), "noAccess: Not you\n");
		assertPrinted(type("Steve /slends reload", "Alex /dog"), "[Steve] §aConfig reloaded.", "[Alex] Not you");
	}

	@Test
	void afkTogglesForEveryone() {
		// The announcement goes to every other player and to the console too.
		assertPrinted(type("Steve /afk"), "[Alex] §cSteve §cis now AFK.", "[console] §cSteve §cis now AFK.");
		// The next toggle, typed as /safk, announces the end of AFK.
		assertPrinted(type("Steve /safk"), "[Alex] §cSteve §cis no longer AFK.");
	}

	@Test
	void healAndFeed() {
		// Hurting first makes the heal visible: health goes from 15 back to 20.0, and food is
		// filled as well.
		assertPrinted(type("Steve hurt 5", "Steve /heal"), "[Steve] §eYou've been §chealed§e.", "* Steve health 20.0", "* Steve food 20");
		assertPrinted(type("Steve /feed"), "[Steve] §eYou've been §cfed§e.", "* Steve food 20");
	}

	@Test
	void flyTogglesSelfAndOthers() {
		// Each /fly flips the flight flag: the first call allows it, the second, in the next
		// assertion, takes it away.
		assertPrinted(type("Steve /fly"), "* Steve flight allowed: true", "[Steve] §bFlying enabled for §cSteve");
		assertPrinted(type("Steve /fly"), "* Steve flight allowed: false");
		assertPrinted(type("Steve /fly Alex"), "* Alex flight allowed: true", "[Steve] §bFlying enabled for §cAlex");
	}

	@Test
	void godPlayerTakesNoDamage() {
		// Only the god player's damage event is cancelled; Alex takes the full hit, 20 - 5 = 15.0.
		assertPrinted(type("Steve /god", "Steve hurt 5", "Alex hurt 5"), "[Steve] §9God enabled for §cSteve",
				"* damage to Steve cancelled", "* Alex took 5 damage, health 15.0");
		// A second /god turns it off, so the same hit now lands and leaves Steve at 15.0.
		assertPrinted(type("Steve /god", "Steve hurt 5"), "* Steve took 5 damage, health 15.0");
	}

	@Test
	void tpToPlayerAndPlayerToPlayer() {
		assertPrinted(type("Alex at 10 70 10", "Steve /tp Alex"), "* Steve teleported to world 10.0 70.0 10.0", "[Steve] §bTeleporting you to §cAlex");
		// With two names the first player is moved to the second; /teleport takes the same
		// arguments as /tp.
		assertPrinted(type("Steve at 1 2 3", "Steve /teleport Alex Steve"), "* Alex teleported to world 1.0 2.0 3.0",
				"[Steve] §bTeleporting §cAlex§b to §cSteve");
	}

	@Test
	void setspawnThenSpawnSelfAndOthers() {
		// The spawn is set in whole blocks, rounded down: 5.5 gives 5 and -5.5 gives -6, not -5,
		// which is why the later teleports land at 5.0 70.0 -6.0.
		assertPrinted(type("Steve at 5.5 70 -5.5", "Steve /setspawn"), "* world spawn set to 5 70 -6", "[Steve] §3Spawn set.");
		assertPrinted(type("Steve /spawn"), "* Steve teleported to world 5.0 70.0 -6.0", "[Steve] §3You have been teleported to §cspawn§3.");
		assertPrinted(type("Steve /spawn Alex"), "* Alex teleported to world 5.0 70.0 -6.0");
	}

	@Test
	void warpsAreSetUsedAndKeptAfterRestart() throws Exception {
		assertPrinted(type("Steve at 100 70 -20", "Steve /setwarp home"), "[Steve] §3Warp set.");
		assertPrinted(type("Steve /warp home"), "* Steve teleported to world 100.0 70.0 -20.0", "[Steve] §cYou §3have been teleported.");
		// With a player name after the warp, that player is moved instead of the sender.
		assertPrinted(type("Steve /goto home Alex"), "* Alex teleported to world 100.0 70.0 -20.0", "[Steve] §cAlex §3has been teleported.");
		// A new server on the same folder: the warp must come back from data/warps.yml.
		start();
		assertPrinted(type("Steve /warp home"), "* Steve teleported to world 100.0 70.0 -20.0");
		assertPrinted(type("Steve /delwarp home", "Steve /warp home"), "[Steve] §3Warp deleted!", "[Steve] §cUh oh, §3warp not found.");
	}

	@Test
	void opAndDeopFromPlayerAndConsole() {
		assertPrinted(type("Steve /op Alex"), "* Alex op: true", "[Steve] §7The player §cAlex §7has been opped.");
		assertPrinted(type("Steve /deop Alex"), "* Alex op: false", "[Steve] §7The player §cAlex §7has been deopped.");
		// The console's wording differs from a player's in where §7 falls around the name, so both
		// forms are asserted.
		assertPrinted(type("console /op Alex"), "* Alex op: true", "[console] §7The player §cAlex§7 has been opped.");
		assertPrinted(type("console /deop Alex"), "* Alex op: false", "[console] §7The player §cAlex§7 has been deopped.");
	}

	@Test
	void playerWithoutOpPermissionIsKicked() {
		// Without op permission the caller is expected to be kicked, not sent a refusal message.
		assertPrinted(type("Alex /op Alex"), "* Alex kicked: §cYou aren't allowed to op players!");
		assertPrinted(type("Alex /deop Steve"), "* Alex kicked: §cYou aren't allowed to deop players!");
	}

	@Test
	void msgReachesBothSides() {
		// Sender and receiver see the same formatted line.
		String line = "§b[§9Steve §b-> §9Alex§9] §rhi there";
		assertPrinted(type("Steve /msg Alex hi there"), "[Alex] " + line, "[Steve] " + line);
		assertPrinted(type("Steve /tell Ghost hi"), "[Steve] §cUh oh, §3that player isn't online.");
	}

	@Test
	void dog() {
		assertPrinted(type("Steve /dog"), "[Steve] §dCat!");
	}

	@Test
	void gamemodeForSelfAndOthers() {
		assertPrinted(type("Steve /gamemode creative"), "* Steve game mode CREATIVE", "[Steve] §bYour gamemode has been set to §acreative§b.");
		assertPrinted(type("Steve /gm a Alex"), "* Alex game mode ADVENTURE", "[Steve] §cAlex's §bgamemode has been set to §cadventure§b.");
	}

	@Test
	void gamemodeWordsNameLetterAndNumber() {
		// Each row holds the GameMode name, then a full word in any case, a letter or short form,
		// and the number; every form must pick that mode for Steve and for Alex.
		String[][] words = { { "SURVIVAL", "survival", "s", "0" }, { "CREATIVE", "CREATIVE", "c", "1" },
				{ "ADVENTURE", "adventure", "A", "2" }, { "SPECTATOR", "spectator", "sp", "3" } };
		for (String[] mode : words) {
			for (int i = 1; i < mode.length; i++) {
				assertPrinted(type("Steve /gm " + mode[i]), "* Steve game mode " + mode[0]);
				assertPrinted(type("Steve /gm " + mode[i] + " Alex"), "* Alex game mode " + mode[0]);
			}
		}
		// A word that names no mode must change nothing, so no "game mode" line appears.
		assertFalse(type("Steve /gm flying").contains("game mode"));
	}

	@Test
	void vanishSelfAndOthers() {
		// Vanish hides Steve from each other online player, here only Alex, and adds a long
		// invisibility effect.
		assertPrinted(type("Steve /vanish"), "* Steve hidden from Alex", "* Steve potion effect added: INVISIBILITY for 3000000 ticks at amplifier 2",
				"[Steve] §bVanish: §aenabled");
		assertPrinted(type("Steve /v"), "* Steve shown to Alex", "* Steve potion effect removed: INVISIBILITY", "[Steve] §bVanish: §cdisabled");
		// Hiding Alex is reported against Steve, the only other player online.
		assertPrinted(type("Steve /hide Alex"), "* Alex hidden from Steve", "[Steve] §bVanish for§9 Alex§b: §aenabled");
	}

	@Test
	void nicknameSetAndOffForSelfAndOthers() {
		// &c becomes §c, and the nickname is shown with §6~ before it and §r after.
		assertPrinted(type("Steve /nickname &cBob"), "* Steve display name §6~§cBob§r", "[Steve] §bYour nickname was set to §6~§cBob§r");
		assertPrinted(type("Steve /nick off"), "* Steve display name §rSteve", "[Steve] §bYou no longer have a nickname.");
		// Set for another player, the expected name has no §6~ before it and the confirmation goes
		// to Alex.
		assertPrinted(type("Steve /nickname Al Alex"), "* Alex display name Al§r", "[Alex] §bYour nickname was set to Al§r");
		assertPrinted(type("Steve /snick off Alex"), "* Alex display name §rAlex", "[Steve] §cAlex §bno longer has a nickname.");
	}

	@Test
	void broadcastReachesEveryone() {
		// The expected text keeps the spaces before hello and after world; the same line reaches
		// both players and the console.
		String line = "§6§l§k[§4§l§nBroadcast§6§l§k]§a§l hello §cworld ";
		assertPrinted(type("Steve /bc hello &cworld"), "[Steve] " + line, "[Alex] " + line, "[console] " + line);
	}

	@Test
	void listShowsOnlinePlayers() {
		assertPrinted(type("Steve /who"), "[Steve] §bThere are §c2 §bout of §c20§bplayers online:",
				"[Steve] §bPlayers Online: §c[Steve, Alex]");
	}

	@Test
	void randomnumberIsBelowAThousand() {
		String printed = type("Steve /randomnumber");
		// Matches the whole output: one line with one to three digits, so 0 to 999.
		assertTrue(printed.matches("\\[Steve] §9Random number: §c\\d{1,3}\\R"), printed);
	}

	@Test
	void healthyBoostsAndUnboostsSelfAndFromConsole() {
		// The boost doubles max health from 20 to 40 and fills it; the un-boost puts both back to
		// 20.
		assertPrinted(type("Steve /healthy"), "[Steve] §9Your health has been boosted!", "* Steve max health 40.0", "* Steve health 40.0");
		assertPrinted(type("Steve /shealthy"), "[Steve] §9Your health has been un-boosted!", "* Steve max health 20.0", "* Steve health 20.0");
		assertPrinted(type("console /healthy Alex"), "[console] §cAlex's §9health has been boosted", "[Alex] §9Your health has been boosted!",
				"* Alex max health 40.0");
	}

	@Test
	void playerWithoutOpGetsNoAccess() {
		String noAccess = "[Alex] §cUh oh, §3you don't have access to that.";
		// Each of these op-only commands must give Alex the refusal; /list is refused too.
		for (String command : new String[] { "/fly", "/god", "/heal", "/tp Steve", "/spawn", "/setwarp x", "/delwarp x", "/gm c", "/vanish",
				"/nick x", "/list", "/healthy" }) {
			assertPrinted(type("Alex " + command), noAccess);
		}
	}

	@Test
	void missingArgumentsGetUsage() {
		// With arguments missing, each command answers with its usage text.
		assertPrinted(type("Steve /tp"), "[Steve] §b/tp §c<Player> <target>");
		assertPrinted(type("Steve /msg Alex"), "[Steve] §b/msg §c<Player> <Message>");
		assertPrinted(type("Steve /setwarp"), "[Steve] §3/setwarp §c<warp>");
		assertPrinted(type("Steve /warp"), "[Steve] §3/warp §c<warp> [player=you]");
		assertPrinted(type("Steve /delwarp"), "[Steve] §3/delwarp §c<warp>");
		assertPrinted(type("Steve /gamemode"), "[Steve] §9/gamemode §c<gamemode> <player>");
		assertPrinted(type("Steve /nickname"), "[Steve] §b/nickname §c<nickname> [player=you]");
		assertPrinted(type("Steve /broadcast"), "[Steve] §b/broadcast §c<message>");
		assertPrinted(type("Steve /op"), "[Steve] §7§l/op §4<§cplayer§4>");
		assertPrinted(type("console /deop"), "[console] §7/deop§4 <player>");
	}

	@Test
	void unknownPlayerIsNotFound() {
		String notFound = "[Steve] §cUh oh, §3player not found.";
		for (String command : new String[] { "/god Ghost", "/tp Ghost", "/spawn Ghost", "/gm c Ghost", "/vanish Ghost",
				"/nick Bob Ghost", "/op Ghost", "/deop Ghost", "/healthy Ghost", "/ban Ghost spam" }) {
			assertPrinted(type("Steve " + command), notFound);
		}
		// A bare /healthy from the console also gives "player not found", since the console is no
		// player.
		for (String command : new String[] { "/op Ghost", "/deop Ghost", "/healthy Ghost", "/healthy" }) {
			assertPrinted(type("console " + command), "[console] §cUh oh, §3player not found.");
		}
		// /fly and a two-name /tp each use their own wording.
		assertPrinted(type("Steve /fly Ghost"), "[Steve] §cUh Oh, §3player not found.");
		assertPrinted(type("Steve /tp Ghost Alex"), "[Steve] §cUh oh, §3one of these player(s) isn't online.");
	}

	@Test
	void banKicksWithDefaultTextOrColouredReason() {
		assertPrinted(type("Steve /ban Alex"), "* Alex banned: true", "* Alex kicked: You've been a naughty boy!");
		// Alex was kicked by the first ban, so he types a line again to be back online before the
		// second ban.
		assertPrinted(type("Alex /list", "Steve /ban Alex &cgriefing the spawn"), "* Alex banned: true", "* Alex kicked: §cgriefing the spawn");
		// A player who was never online can still be banned from the console.
		assertPrinted(type("console /offlineban Ghost spam"), "* Ghost banned: true");
	}

	@Test
	void giveGivesTheNamedItem() {
		assertPrinted(type("Steve /give Alex DIAMOND"), "* Alex received 1 DIAMOND", "[Steve] §bGave §cDIAMOND §bto §cAlex§b.");
		// The item name must match exactly; lower-case diamond is expected to fail.
		assertPrinted(type("Steve /sgive Alex diamond"), "[Steve] §cUh oh, §3item not found.");
	}

	@Test
	void banAndGiveMistakes() {
		assertPrinted(type("Steve /ban"), "[Steve] §9/ban §c<player> <reason>");
		assertPrinted(type("Steve /ban Ghost"), "[Steve] §cUh oh, §3player not found.");
		assertPrinted(type("Steve /give"), "[Steve] §b/give §c<player> <item>");
		assertPrinted(type("Steve /give Alex"), "[Steve] §bYou forgot to put in an item!");
	}

	@Test
	void banReasonIsRecordedKeptAfterRestartAndLoggedOnJoin() throws Exception {
		// Carl is never placed with "at"; the test relies on his typed line to bring him online,
		// as the join log after the restart shows.
		type("Carl /list", "Steve /ban Carl &cgriefing", "console /offlineban Ghost spam");
		start();
		String bandata = Files.readString(data("data/bandata.yml").toPath());
		// The reason is stored raw, with its & code; SnakeYAML quotes it because a leading & would
		// read as a YAML anchor.
		assertTrue(bandata.contains("Carl: '&cgriefing'") && bandata.contains("Ghost: spam"), bandata);
		assertPrinted(type("Carl /list"), "[INFO] [Syvelor] Carl joined with a ban for: &cgriefing");
		// A player with no recorded ban gets no join log.
		assertFalse(type("Bob /list").contains("ban for"));
	}

	@Test
	void deletedWarpStaysGoneAfterRestart() throws Exception {
		type("Steve /setwarp home", "Steve /delwarp home");
		start();
		// The deletion must have been written to disk, not just removed from memory.
		assertPrinted(type("Steve /warp home"), "[Steve] §cUh oh, §3warp not found.");
	}

	@Test
	void unreadableDataFilesAreNotWrittenOver() throws Exception {
		// An unclosed [ makes these files invalid YAML; after a set-warp and a ban they must still
		// hold exactly what was written here.
		Files.writeString(data("data/warps.yml").toPath(), "Warps: [home\n");
		Files.writeString(data("data/bandata.yml").toPath(), "Carl: [spam\n");
		start();
		type("Steve /setwarp spot", "Steve /ban Alex");
		assertEquals("Warps: [home\n", Files.readString(data("data/warps.yml").toPath()));
		assertEquals("Carl: [spam\n", Files.readString(data("data/bandata.yml").toPath()));
	}

	@Test
	void healthyForAnotherPlayerSaysBoostedThenUnboosted() {
		assertPrinted(type("Steve /healthy Alex"), "[Steve] §cAlex's §9health has been boosted", "[Alex] §9Your health has been boosted!");
		// The second call on the same player flips the boost back and sets max health to 20.0.
		assertPrinted(type("Steve /healthy Alex"), "[Steve] §cAlex's §9health has been un-boosted", "[Alex] §9Your health has been un-boosted!",
				"* Alex max health 20.0");
		// Alex starts un-boosted, so the console's first call boosts him and the second un-boosts
		// him.
		assertPrinted(type("console /healthy Alex", "console /healthy Alex"), "[console] §cAlex's §9health has been un-boosted");
	}
}
