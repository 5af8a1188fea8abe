/*
 * Tests building arenas through chat commands and the data file that holds them, each in a fresh
 * server process run by StandIn in its own folder. Points are stored per kind as lines holding a
 * name, a world and coordinates. Spawns are keyed by the arena name followed by their number, so
 * castle's spawn 1 is castle1. Classes are stored as a name and a comma-ended list of ids.
 * dataFile is read after run returns, once the stop has saved the data.
 */
package bk.spinax8.arenas;

import static bk.spinax8.arenas.StandIn.CASTLE;
import static bk.spinax8.arenas.StandIn.count;
import static bk.spinax8.arenas.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Building arenas and the commands around them, through the stand-in server's console. */
class SetupTest {

    @TempDir
    Path dir;

    String dataFile() throws Exception {
        return new String(Files.readAllBytes(dir.resolve("plugins/Arenas/data.yml")), StandardCharsets.UTF_8);
    }

    @Test
    void enableLoadsDataAndDisableSendsPlayersOutAndSaves() throws Exception {
        // The data file is written before the server starts, so the joins below work from loaded
        // points alone, with no create commands.
        Files.createDirectories(dir.resolve("plugins/Arenas"));
        Files.write(dir.resolve("plugins/Arenas/data.yml"), Arrays.asList("lobbyData:", "- castle;world;10.0;64.0;0.0;0.0;0.0", "- far;nether;5.0;70.0;5.0;0.0;0.0",
                "spectatorData:", "- castle;world;20.0;64.0;0.0;0.0;0.0", "spawnData:", "- castle1;world;31.0;64.0;0.0;0.0;0.0",
                "- castle2;world;32.0;64.0;0.0;0.0;0.0", "classData:", "- knight;276,261,"));
        String out = run(dir, "join Alex", "join Bob", "Alex /arenas join castle", "Bob /arenas join castle",
                "Alex break 1 1 1");
        assertTrue(out.contains("enabled Arenas 1.0: 4 listeners, 12 permission nodes"), out);
        assertTrue(out.contains("Alex teleported to 10.0 64.0 0.0"), out);
        assertTrue(out.contains("Alex break cancelled"), out);
        // Everything after the kick message is the disable step. Players go to the spectator point
        // and the data is saved, and even the point in the other world is written back unchanged.
        String stopping = out.substring(out.indexOf("Kicking arena players"));
        assertTrue(stopping.contains("Alex teleported to 20.0 64.0 0.0") && stopping.contains("Bob teleported to 20.0 64.0 0.0"), out);
        assertTrue(stopping.contains("Data saved"), out);
        assertTrue(dataFile().contains("- castle2;world;32.0;64.0;0.0;0.0;0.0") && dataFile().contains("- knight;276,261,"), dataFile());
        assertTrue(dataFile().contains("- far;nether;5.0;70.0;5.0;0.0;0.0"), dataFile());
    }

    @Test
    void createStoresPointsWhereThePlayerStands() throws Exception {
        // Spawn 3 is refused because spawn 2 does not exist yet, and x is not a valid value. Alex
        // is not an operator, so he gets the same message as for an unknown command. The spawn is
        // saved where Steve stood at the time, 20 65 0, and the refused points never reach the
        // file.
        String out = run(dir, "join Steve", "op Steve", "Steve goto 10 64 0", "Steve /arenas create lobby castle",
                "Steve goto 20 65 0", "Steve /arenas create spectator castle", "Steve /arenas create spawn castle 1",
                "Steve /arenas create spawn castle 3", "Steve /arenas create spawn castle x",
                "join Alex", "Alex /arenas create lobby keep");
        assertTrue(out.contains("Steve <- [Arenas] Lobby created for the arena: castle"), out);
        assertTrue(out.contains("Steve <- [Arenas] You have not created the spawn before this"), out);
        assertTrue(out.contains("Steve <- [Arenas] This isn't a valid value\nSteve <- /arenas create|"), out);
        assertTrue(out.contains("Alex <- [Arenas] This is not a valid Arenas command"), out);
        String data = dataFile();
        assertTrue(data.contains("- castle;world;10.0;64.0;0.0;0.0;0.0") && data.contains("- castle;world;20.0;65.0;0.0;0.0;0.0"), data);
        assertTrue(data.contains("- castle1;world;20.0;65.0;0.0") && !data.contains("castle3") && !data.contains("keep"), data);
    }

    @Test
    void checkNamesWhatTheArenaStillNeeds() throws Exception {
        // Each check runs after one more step. The last check says nothing else is needed once a
        // lobby, a spectator area and two spawns exist.
        String out = run(dir, "join Steve", "op Steve", "Steve /arenas check castle", "Steve /arenas create lobby castle",
                "Steve /arenas check castle", "Steve /arenas create spectator castle", "Steve /arenas create spawn castle 1",
                "Steve /arenas check castle", "Steve /arenas create spawn castle 2", "Steve /arenas check castle");
        assertTrue(out.contains("Steve <- [Arenas] This arena needs a LOBBY\n"), out);
        assertTrue(out.contains("Steve <- [Arenas] This arena needs a SPECTATOR AREA\n"), out);
        assertTrue(out.contains("Steve <- [Arenas] This arena needs a SPAWN\n"), out);
        assertTrue(out.contains("Steve <- [Arenas] This arena doesn't need anything else to start!"), out);
    }

    @Test
    void listShowsEveryPointByKind() throws Exception {
        // The listing goes by kind: lobby names first, then spectator names, then spawn keys such
        // as castle1.
        String out = run(dir, CASTLE, "Steve /arenas list");
        assertTrue(out.contains("Steve <- [Arenas] Lobby spawns:\nSteve <- castle\nSteve <- [Arenas] Spectator spawns:\n"
                + "Steve <- castle\nSteve <- [Arenas] Arena spawns:\n"), out);
        assertTrue(out.contains("Steve <- castle1") && out.contains("Steve <- castle2"), out);
    }

    @Test
    void removeTakesOnePointAndRemoveAllTheRest() throws Exception {
        // Remove takes a kind and a point key. Removeall takes an arena name and clears all of
        // that arena's kinds, leaving keep's lobby in place. Each substring is cut between two
        // messages so that each list is checked on its own.
        String out = run(dir, CASTLE, "Steve /arenas create lobby keep", "Steve /arenas remove spawn castle2",
                "Steve /arenas list", "Steve /arenas removeall castle", "Steve /arenas list");
        assertTrue(out.contains("Steve <- [Arenas] Point removed"), out);
        String afterRemove = out.substring(out.indexOf("Point removed"), out.indexOf("All points removed for: castle"));
        assertFalse(afterRemove.contains("Steve <- castle2"), out);
        assertTrue(afterRemove.contains("Steve <- castle1"), out);
        String afterAll = out.substring(out.indexOf("All points removed for: castle"));
        assertFalse(afterAll.contains("Steve <- castle"), out);
        assertTrue(afterAll.contains("Steve <- keep"), out);
    }

    @Test
    void removeOfNoPointSaysSo() throws Exception {
        // An unknown point name and an unknown kind, foo, give the same message.
        String out = run(dir, CASTLE, "Steve /arenas remove lobby nosuch", "Steve /arenas remove foo castle");
        assertEquals(2, count(out, "Steve <- [Arenas] This point does not exist"), out);
    }

    @Test
    void removedPointsStayRemovedAfterRestarts() throws Exception {
        // The three runs share the folder, so each server loads what the previous one saved. After
        // removeall the lobby list is saved empty, while the class survives.
        run(dir, "join Steve", "op Steve", "Steve /arenas create lobby castle", "Steve /arenas create class knight",
                "Steve /arenas class additem knight 276");
        run(dir, "join Steve", "op Steve", "Steve /arenas removeall castle");
        String out = run(dir, "join Steve", "op Steve", "Steve /arenas list");
        assertFalse(out.contains("Steve <- castle"), out);
        assertTrue(dataFile().contains("lobbyData: []") && dataFile().contains("knight;276,"), dataFile());
    }

    @Test
    void tutorialWalksThroughTheCreateSteps() throws Exception {
        // A tutorial started while one is running is refused. The create steps report success in
        // order, the spawn step only once although two spawns are made, and completing the steps
        // ends the tutorial, so a third start is welcomed again.
        String out = run(dir, "join Steve", "op Steve", "Steve /arenas tutorial", "Steve /arenas tutorial",
                "Steve /arenas create lobby castle", "Steve /arenas create spectator castle",
                "Steve /arenas create spawn castle 1", "Steve /arenas create spawn castle 2", "Steve /arenas tutorial",
                "Steve /arenas help");
        assertEquals(2, count(out, "Steve <- [Arenas] Welcome to the Arenas tutorial!"), out);
        assertEquals(1, count(out, "Steve <- [Arenas] You are already in a tutorial"), out);
        assertTrue(out.indexOf("Lobby created successfully!") < out.indexOf("Spectator Area created successfully!")
                && out.indexOf("Spectator Area created successfully!") < out.indexOf("Spawns created successfully!"), out);
        assertEquals(1, count(out, "Spawns created successfully!"), out);
        assertTrue(out.contains("Steve <- [Arenas] The help section is coming soon!"), out);
    }

    @Test
    void suicideUnknownSubcommandAndConsole() throws Exception {
        // Steve is not an operator, yet suicide kills him and he respawns at the server's point, 0
        // 64 0. An unknown subcommand adds the help hint. The console, not being a player, gets a
        // warning in the log and is shown the usage.
        String out = run(dir, "join Steve", "Steve goto 5 64 5", "Steve /arenas suicide", "Steve /arenas foo",
                "console arenas list");
        assertTrue(out.contains("Steve died") && out.contains("Steve teleported to 0.0 64.0 0.0"), out);
        assertTrue(out.contains("Steve <- [Arenas] This is not a valid Arenas command\nSteve <- [Arenas] Type '/arenas help' for help"), out);
        assertTrue(out.contains("[WARNING] [Arenas] Not a valid command user") && out.contains("console <- /arenas "), out);
    }
}
