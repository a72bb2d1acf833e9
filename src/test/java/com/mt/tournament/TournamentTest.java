/*
 * Drives the plug-in through ServerConsole: each test types console lines, captures what is
 * printed, and checks that output or the saved Storage/TournamentData.yml. The plug-in is enabled
 * once per class in a temporary plugins folder, so the config singletons, the console's players
 * and CmdTournament.running carry over between tests; each test therefore begins with running
 * cleared and a fresh start, which empties the ranking.
 */
package com.mt.tournament;

import static org.junit.Assert.*;

import com.mt.tournament.cmds.CmdTournament;
import com.mt.tournament.config.Config;
import com.mt.tournament.config.TournamentData;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.ServerConsole;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Typed lines, as the console runs them. The loaders are singletons: one load serves all. */
public class TournamentTest {
    @ClassRule
    public static TemporaryFolder plugins = new TemporaryFolder();
    static File folder;
    /**
     * One buffer for all output; run resets it, so each call returns only what its own lines
     * printed.
     */
    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void load() throws Exception {
        folder = ServerConsole.load(plugins.getRoot()).getDataFolder();
        System.setOut(new PrintStream(out, true));
    }

    @Before
    public void start() throws Exception {
        // Cleared first, since a test may end with the tournament running, and start would then be
        // refused.
        CmdTournament.running = false;
        run("/tournament start");
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) ServerConsole.run(line);
        return out.toString();
    }

    int saved(String name) {
        // Reads the file back from disk, so this checks what was saved; a name that is absent
        // reads as 0.
        return YamlConfiguration.loadConfiguration(new File(folder, "Storage/TournamentData.yml")).getInt("Ranking." + name);
    }

    @Test
    public void loadCreatesTheFiles() {
        for (String name : "config.yml Messages.yml Rewards.yml Storage/TournamentData.yml".split(" ")) assertTrue(name, new File(folder, name).isFile());
    }

    @Test
    public void startEmptiesTheRanking() throws Exception {
        run("Steve break");
        start();
        // The second start empties the ranking, so Steve's one break is gone.
        assertEquals(0, saved("Steve"));
    }

    @Test
    public void countsWhileRunningAndOnlyInSurvivalWhenSet() throws Exception {
        Config.getInstance().getConfig().set("onlySurvival", true);
        // Two survival breaks count and the creative one does not, giving 2; with onlySurvival off
        // the creative break counts (3), and after stop no break counts.
        run("Miner break", "Miner break", "Miner mode creative", "Miner break");
        assertEquals(2, saved("Miner"));
        Config.getInstance().getConfig().set("onlySurvival", false);
        run("Miner break", "/tournament stop", "Miner break");
        assertEquals(3, saved("Miner"));
    }

    @Test
    public void stopRewardsTheTopRanks() throws Exception {
        String said = run("Steve break", "Alex break", "Alex break", "/tournament stop");
        // Alex has 2 breaks and Steve 1, so rank 1 goes to Alex; give is not a plug-in command, so
        // dispatchCommand prints each line with the console prefix.
        assertTrue(said, said.contains("ended") && said.endsWith("console: give Alex diamond 3\nconsole: give Steve diamond 2\n"));
    }

    @Test
    public void menuPagesThroughThreePages() throws Exception {
        // Scores run from 1 to 95, so P95 ranks first and the menu needs pages of 45, 45 and 5.
        for (int i = 1; i <= 95; i++) TournamentData.getInstance().getConfig().set("Ranking.P" + i, i);
        assertPage(run("Alex /tournament top"), 47, "0: SKULL_ITEM §a#1 §6P95 [§eBroken, §695 §eblocks]", "#45 ", "49: ARROW §b§lNext Page [§a46-90]");
        assertPage(run("Alex click 49"), 48, "0: SKULL_ITEM §a#46 ", "#90 ", "48: ARROW §b§lBack [§a1-45]", "50: ARROW §b§lNext Page [§a91-100]");
        // Page three holds the title, 5 heads and a Back arrow at slot 49, making 7 lines.
        assertPage(run("Alex click 50"), 7, "§a#91 ", "#95 ", "49: ARROW §b§lBack [§a46-90]");
        assertPage(run("Alex click 49"), 48, "§a#46 ");
        assertPage(run("Alex click 48"), 47, "§a#1 ");
    }

    /** A title line and one line a filled slot. */
    void assertPage(String page, int lines, String... shown) {
        for (String s : shown) assertTrue(page, page.contains(s));
        assertEquals(lines, page.split("\n").length);
    }

    @Test
    public void reloadReadsEditedFiles() throws Exception {
        Files.write(new File(folder, "config.yml").toPath(), "onlySurvival: false\n".getBytes());
        assertTrue(run("/tournament reload").contains("reloaded"));
        assertFalse(Config.getInstance().getConfig().getBoolean("onlySurvival"));
    }

    @Test
    public void refusesWhatCannotBeDone() throws Exception {
        run("Steve break");
        assertTrue(run("/tournament start").contains("already running"));
        assertEquals(1, saved("Steve"));
        run("/tournament stop");
        assertTrue(run("/tournament stop").contains("No tournament"));
        assertTrue(run("/tournament top").contains("Only players"));
        assertTrue(run("/tournament").contains("Usage"));
        assertTrue(run("Steve /tournament fly").contains("[Steve] §cUsage"));
    }
}
