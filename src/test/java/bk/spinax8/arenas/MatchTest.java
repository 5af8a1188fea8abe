/*
 * Drives whole matches through StandIn: each test builds a list of console lines, runs them in a
 * fresh server process and searches the printed text, where "X <- msg" is a message to X and
 * "[broadcast]" a message to everyone. The ready and started helpers add the lines for joining,
 * picking a kit by its sign row, readying, and letting the countdown finish. Some tests then
 * splice extra setup in right after CASTLE, so that it exists before anyone joins.
 */
package bk.spinax8.arenas;

import static bk.spinax8.arenas.StandIn.CASTLE;
import static bk.spinax8.arenas.StandIn.count;
import static bk.spinax8.arenas.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Joining, kits, readying, matches and leaving, in the arena castle of StandIn (signs: spy at 1 64 1, ready
 * at 1 64 2, nerd at 1 64 3, hacker at 1 64 4).
 */
class MatchTest {

    /**
     * JUnit gives each test its own empty folder, so the data file never carries over between
     * tests.
     */
    @TempDir
    Path dir;

    /** A second arena "keep", all its points where Steve last stood, and Bob in its lobby. */
    static final List<String> KEEP_WITH_BOB = Arrays.asList("Steve /arenas create lobby keep",
            "Steve /arenas create spectator keep", "Steve /arenas create spawn keep 1", "Steve /arenas create spawn keep 2",
            "join Bob", "Bob /arenas join keep");

    /** Castle, with each of the players joined to it, taking the kit of the sign at 1 64 KIT and readying. */
    static List<String> ready(String... playersAndKits) {
        // A copy is needed because CASTLE comes from Arrays.asList, which has a fixed size, so
        // addAll on it would throw.
        List<String> lines = new ArrayList<>(CASTLE);
        // Arguments come in pairs of name and sign row: ready("Alex", "3", "Bob", "4") gives Alex
        // the nerd kit and Bob the hacker kit, and each then clicks the ready sign in row 2. An
        // odd count fails on the missing row.
        for (int i = 0; i < playersAndKits.length; i += 2) {
            String player = playersAndKits[i];
            lines.addAll(Arrays.asList("join " + player, player + " /arenas join castle",
                    player + " click 1 64 " + playersAndKits[i + 1], player + " click 1 64 2"));
        }
        return lines;
    }

    /** As ready, then Steve starts castle and the countdown runs out. */
    static List<String> started(String... playersAndKits) {
        List<String> lines = ready(playersAndKits);
        // The wait of 8 covers the countdown from 5 to FIGHT!, so any lines the caller adds run in
        // a started match.
        lines.addAll(Arrays.asList("Steve /arenas start castle", "wait 8"));
        return lines;
    }

    @Test
    void customClassIsHandedOutFromItsSign() throws Exception {
        // The second create of knight is refused. Id 276 is DIAMOND_SWORD in Material, while 9999
        // has no Material, so it is rejected and the usage line follows. An additem on an unknown
        // class is refused too.
        String out = run(dir, CASTLE, "Steve /arenas create class knight", "Steve /arenas create class knight",
                "Steve /arenas class additem knight 276", "Steve /arenas class additem knight 9999",
                "Steve /arenas class additem nosuch 261", "Steve sign 2 64 1 |{CLASS}|knight|",
                "join Alex", "Alex /arenas join castle", "Alex click 2 64 1", "Alex look");
        assertTrue(out.contains("Steve <- [Arenas] Class created\nSteve <- [Arenas] This class already exists"), out);
        assertTrue(out.contains("Steve <- [Arenas] Item added\n"), out);
        assertTrue(out.contains("Steve <- [Arenas] This is not a valid item ID\nSteve <- /arenas "), out);
        assertTrue(out.contains("Steve <- [Arenas] This class does not exist"), out);
        assertTrue(out.contains("Alex slot 0: DIAMOND_SWORD x1\n"), out);
    }

    @Test
    void joinByNameAndByJoinSign() throws Exception {
        // The half arena has only a lobby, so joining it fails with the spectator message and
        // leaves Bob free to use the JOIN sign to castle. Once a player is inside, every further
        // /arenas command, even a join, gets the leave-first message.
        String out = run(dir, CASTLE, "Steve sign 2 64 2 |[JOIN]|castle|", "Steve /arenas create lobby half",
                "join Alex", "join Bob", "Alex /arenas join castle", "Alex /arenas join castle", "Bob /arenas join half",
                "Bob click 2 64 2", "Bob /arenas join nosuch", "Bob look");
        assertTrue(out.contains("Alex teleported to 10.0 64.0 0.0\n"), out);
        assertTrue(out.contains("Alex <- [Arenas] Please leave the arena before using commands"), out);
        assertTrue(out.contains("Bob <- [Arenas] This arena needs a spectator area\nBob teleported to 10.0 64.0 0.0"), out);
        // Inside the arena the health reads 200 of 200; leaving gives back 20 of 20.
        assertTrue(out.contains("Bob at 10.0 64.0 0.0, health 200.0/200.0"), out);
    }

    @Test
    void matchSignJoinsAnOpenArenaOnce() throws Exception {
        // Castle has one ready player and two spawns. A single click on a MATCH sign with an empty
        // arena line must put Bob in castle's lobby and stop there, with neither the no-match
        // message nor the already-in-arena message after it.
        List<String> lines = ready("Alex", "1");
        lines.addAll(Arrays.asList("Steve sign 2 64 3 |[MATCH]||", "join Bob", "Bob click 2 64 3"));
        String out = run(dir, lines);
        assertTrue(out.contains("Bob teleported to 10.0 64.0 0.0"), out);
        assertFalse(out.contains("no matching arenas"), out);
        assertFalse(out.contains("Bob <- [Arenas] You are already in an arena"), out);
    }

    @Test
    void matchSignSaysOnceThatNoArenaIsOpen() throws Exception {
        // Castle and keep each get a player, and then both players leave. With two arenas defined,
        // Cid's click must give the no-match message exactly once, not once per arena. Keep's
        // points all sit at 32 64 0, Steve's last spot in CASTLE.
        List<String> lines = ready("Alex", "1");
        lines.addAll(KEEP_WITH_BOB);
        lines.addAll(Arrays.asList("Bob click 1 64 1", "Bob click 1 64 2", "Alex /arenas leave", "Bob /arenas leave",
                "Steve sign 2 64 3 |[MATCH]||", "join Cid", "Cid click 2 64 3"));
        String out = run(dir, lines);
        assertEquals(1, count(out, "Cid <- [Arenas] There are no matching arenas at the moment"), out);
    }

    @Test
    void readyMadeKitsReplaceEachOther() throws Exception {
        // Each kit click replaces the one before. The nerd slice runs from its first slot line to
        // the hacker's first slot line, and it must show no ender pearl left over from spy. Its
        // armour line lists four places, with the grass block in the last.
        String out = run(dir, CASTLE, "join Alex", "Alex /arenas join castle", "Alex click 1 64 1", "Alex look",
                "Alex click 1 64 3", "Alex look", "Alex click 1 64 4", "Alex look");
        assertTrue(out.contains("Alex slot 0: DIAMOND_SWORD x1 \"Stanley's Knife\" [Knife to Meet You] {DAMAGE_ALL=5}"), out);
        assertTrue(out.contains("Alex slot 1: BOW x1 \"Steady Shot\" [Bow to me, FOOLS!] {ARROW_INFINITE=1, ARROW_DAMAGE=3}"), out);
        assertTrue(out.contains("Alex slot 2: ENDER_PEARL x5") && out.contains("Alex slot 4: ARROW x1"), out);
        String nerd = out.substring(out.indexOf("Alex slot 0: STONE_SWORD"), out.indexOf("Alex slot 0: GOLD_SWORD"));
        assertTrue(nerd.contains("Alex slot 1: BOOK x1 \"HGTTG\"") && nerd.contains("Alex slot 2: POTION:16424 x3"), out);
        assertTrue(nerd.contains("Alex armour: [null, null, null, GRASS x1]") && !nerd.contains("ENDER_PEARL"), out);
        String hacker = out.substring(out.indexOf("Alex slot 0: GOLD_SWORD"));
        assertTrue(hacker.contains("Alex slot 1: REDSTONE_COMPARATOR x1") && hacker.contains("REDSTONE_BLOCK x1]"), out);
    }

    @Test
    void readyNeedsAClassAndSendsToTheNextSpawn() throws Exception {
        // Alex's first ready click, made before any kit, is refused. Spawns then go out in the
        // order players ready: Alex gets spawn 1 at 31 and Bob gets spawn 2 at 32.
        String out = run(dir, CASTLE, "join Alex", "join Bob", "Alex /arenas join castle", "Bob /arenas join castle",
                "Alex click 1 64 2", "Alex click 1 64 1", "Alex click 1 64 2", "Bob click 1 64 3", "Bob click 1 64 2");
        assertTrue(out.contains("Alex <- [Arenas] Please select a class"), out);
        assertTrue(out.contains("Alex teleported to 31.0 64.0 0.0\nBob teleported to 32.0 64.0 0.0"), out);
    }

    @Test
    void thirdReadyInTwoSpawnArenaIsRefusedUntilAPlaceIsFree() throws Exception {
        // Cid's ready is the third in a two-spawn arena, so it is refused. After Bob leaves to the
        // spectator point at 20, Cid's second click takes the freed spawn at 32, so the refusal
        // count stays at 1.
        List<String> lines = ready("Alex", "1", "Bob", "1", "Cid", "1");
        lines.addAll(Arrays.asList("Bob /arenas leave", "Cid click 1 64 2"));
        String out = run(dir, lines);
        assertEquals(1, count(out, "Cid <- [Arenas] This arena is full"), out);
        assertTrue(out.contains("Bob teleported to 20.0 64.0 0.0\nCid teleported to 32.0 64.0 0.0"), out);
    }

    @Test
    void startCountsDownThenWaitingPlayersPlayAndStopRemovesTheirGolems() throws Exception {
        // Alex waits at a spawn with the nerd kit while Bob sits in keep's lobby. Damage before
        // the fight is cancelled. Castle starts, and keep starts 2.5 later, so two countdowns run
        // and each step is broadcast twice. After FIGHT! damage lands, a second start is refused,
        // and the golem from Alex's book click (slot 1) is removed by the final stop.
        List<String> lines = ready("Alex", "3");
        lines.addAll(KEEP_WITH_BOB);
        lines.addAll(Arrays.asList("Alex damage 5", "Steve /arenas start nosuch", "Steve /arenas start castle", "wait 2.5",
                "Steve /arenas start keep", "wait 8", "Alex damage 5", "Steve /arenas start castle", "Alex hold 1",
                "Alex click 7 64 7"));
        String out = run(dir, lines);
        assertTrue(out.contains("Alex damage cancelled"), out);
        assertTrue(out.contains("Steve <- [Arenas] This arena cannot be started"), out);
        for (String step : new String[] {"5", "4", "3", "2", "1", "FIGHT!"}) {
            assertEquals(2, count(out, "[broadcast] [Arenas] " + step + "\n"), out);
        }
        assertTrue(out.contains("[broadcast] [Arenas] FIGHT!\nAlex took 5.0 damage"), out);
        assertTrue(out.contains("Steve <- [Arenas] This arena has already started"), out);
        assertTrue(out.substring(out.indexOf("Kicking arena players")).contains("IRON_GOLEM 4 removed"), out);
    }

    @Test
    void deathEndsTheMatchForTheLastOneLeft() throws Exception {
        // Bob's 300 damage is more than the 200 health the arena gives. The expected order is: Bob
        // goes to the spectator point, the golem is removed, Alex is announced winner and sent
        // out, and then Bob dies dropping nothing and respawns at the spectator point with 20 of
        // 20 health. The entities listing must no longer show the golem.
        List<String> lines = started("Alex", "3", "Bob", "4");
        lines.addAll(Arrays.asList("Alex hold 1", "Alex click 7 64 7", "Bob damage 300", "Bob look", "entities"));
        String out = run(dir, lines);
        assertTrue(out.contains("spawned 4 IRON_GOLEM at 7.0 65.3 7.0"), out);
        assertTrue(out.contains("Bob took 300.0 damage\nBob teleported to 20.0 64.0 0.0\n"
                + "IRON_GOLEM 4 removed\n[broadcast] [Arenas] The winner of arena castle is Alex\n"
                + "Alex teleported to 20.0 64.0 0.0\nBob died, drops []\nBob teleported to 20.0 64.0 0.0"), out);
        assertTrue(out.contains("Bob at 20.0 64.0 0.0, health 20.0/20.0"), out);
        assertFalse(out.contains("entity 4"), out);
    }

    @Test
    void secondDeathOfThreeAnnouncesTheWinner() throws Exception {
        List<String> lines = started("Alex", "1", "Bob", "1", "Cid", "1");
        // A third spawn at 33 64 0 is spliced in after CASTLE so that all three players can ready.
        // Alex's death leaves two players and announces no one; Bob's death leaves Cid, so exactly
        // one winner line appears, after Bob's damage.
        lines.addAll(CASTLE.size(), Arrays.asList("Steve goto 33 64 0", "Steve /arenas create spawn castle 3"));
        lines.addAll(Arrays.asList("Alex damage 300", "Bob damage 300"));
        String out = run(dir, lines);
        assertEquals(1, count(out, "The winner of arena castle is"), out);
        String second = out.substring(out.indexOf("Bob took 300.0 damage"));
        assertTrue(second.contains("[broadcast] [Arenas] The winner of arena castle is Cid"), out);
    }

    @Test
    void leaveRestoresThePlayerBySignCommandOrQuit() throws Exception {
        // The LEAVE sign, /arenas leave and quitting all send the player to the spectator point at
        // 20. Leaving also restores health, food and game mode, and gives back the inventory saved
        // on join, which is empty here, so the spy kit is gone. A second leave says the player is
        // not in an arena, and Cid is sent out before the quit line.
        String out = run(dir, CASTLE, "Steve sign 2 64 2 |[LEAVE]||", "join Alex", "join Bob", "join Cid",
                "Alex /arenas join castle", "Bob /arenas join castle", "Cid /arenas join castle", "Alex click 1 64 1",
                "Alex /arenas leave", "Alex look", "Alex /arenas leave", "Bob click 2 64 2", "Cid quit");
        assertTrue(out.contains("Alex teleported to 20.0 64.0 0.0\nAlex at 20.0 64.0 0.0, health 20.0/20.0, food 20, SURVIVAL"), out);
        assertFalse(out.substring(out.indexOf("Alex at 20.0")).contains("Alex slot"), out);
        assertTrue(out.contains("Alex <- [Arenas] You are not in an arena"), out);
        assertTrue(out.contains("Bob teleported to 20.0 64.0 0.0") && out.contains("Cid teleported to 20.0 64.0 0.0\nCid left"), out);
    }

    @Test
    void stopAllSendsEveryArenaPlayerOut() throws Exception {
        // Stopall sends both players out before any match has started, takes the kit away and
        // prints no error.
        String out = run(dir, CASTLE, "join Alex", "join Bob", "Alex /arenas join castle", "Bob /arenas join castle",
                "Alex click 1 64 1", "Steve /arenas stopall", "Alex look");
        assertTrue(out.contains("Alex teleported to 20.0 64.0 0.0") && out.contains("Bob teleported to 20.0 64.0 0.0"), out);
        assertTrue(out.contains("Steve <- [Arenas] Arenas stopped"), out);
        assertFalse(out.contains("Alex slot") || out.contains("error"), out);
    }

    @Test
    void kickSendsOutThatPlayerOnly() throws Exception {
        // Only Bob is sent out. Cid stays until the final stop kicks everyone, and Alex can still
        // leave on his own.
        String out = run(dir, CASTLE, "join Alex", "join Bob", "join Cid", "Alex /arenas join castle",
                "Bob /arenas join castle", "Cid /arenas join castle", "Steve /arenas kick Bob", "Alex /arenas leave");
        assertTrue(out.contains("Bob teleported to 20.0 64.0 0.0\nSteve <- [Arenas] Player kicked\nAlex teleported to 20.0"), out);
        assertFalse(out.substring(0, out.indexOf("Kicking arena players")).contains("Cid teleported to 20.0"), out);
        assertFalse(out.contains("error"), out);
    }

    @Test
    void kitAbilitiesWorkWhilePlaying() throws Exception {
        // Alex takes the baker kit (books and pumpkin pies), whose class and sign are spliced in
        // before anyone joins; Bob takes the hacker kit.
        List<String> lines = started("Alex", "5", "Bob", "4");
        lines.addAll(CASTLE.size(), Arrays.asList("Steve /arenas create class baker", "Steve /arenas class additem baker 340",
                "Steve /arenas class additem baker 340", "Steve /arenas class additem baker 400",
                "Steve /arenas class additem baker 400", "Steve sign 1 64 5 |{CLASS}|baker|"));
        // Alex's book spawns a golem, which dies dropping nothing, and Alex's look afterwards
        // shows one book and one pie. Bob's items in slots 1 and 2 are gone after use and he gains
        // absorption. Each of his two clicks with slot 3 makes an explosion one block under spawn
        // 2. Alex, not Bob, ends up blinded, and leaving clears Alex's effects.
        lines.addAll(Arrays.asList("Alex hold 0", "Alex click 7 64 7", "kill 4", "Alex hold 1", "Alex click",
                "Bob hold 1", "Bob click", "Bob hold 2", "Bob click", "Bob hold 3", "Bob click", "Bob click",
                "Alex look", "Bob look", "Alex /arenas leave", "Alex look"));
        String out = run(dir, lines);
        assertTrue(out.contains("IRON_GOLEM died, drops []"), out);
        String alex = out.substring(out.indexOf("Alex at 31.0"), out.indexOf("Bob at 32.0"));
        assertTrue(alex.contains("effect: REGENERATION 1200 ticks amplifier 2\nAlex effect: BLINDNESS 100 ticks amplifier 1"), out);
        assertTrue(alex.contains("Alex slot 0: BOOK x1\nAlex slot 1: PUMPKIN_PIE x1\n"), out);
        String bob = out.substring(out.indexOf("Bob at 32.0"));
        assertFalse(bob.contains("Bob slot 1") || bob.contains("Bob slot 2"), out);
        assertTrue(bob.contains("Bob effect: ABSORPTION 6000 ticks amplifier 4") && !bob.contains("BLINDNESS"), out);
        assertEquals(2, count(out, "explosion at 32.0 63.0 0.0 power 2.0\n"), out);
        assertFalse(out.substring(out.lastIndexOf("Alex at")).contains("effect"), out);
    }

    @Test
    void deathOutsideAnArenaRespawnsWhereTheServerPutsIt() throws Exception {
        // Bob's death ends the match, so he is no longer an arena player. A later death away from
        // the arena therefore respawns him at the server's point, 0 64 0, rather than the
        // spectator point. The 20 damage kills him because leaving restored his health to 20.
        List<String> lines = started("Alex", "1", "Bob", "1");
        lines.addAll(Arrays.asList("Bob damage 300", "Bob goto 50 64 50", "Bob damage 20"));
        String out = run(dir, lines);
        String second = out.substring(out.indexOf("Bob walked to 50.0 64.0 50.0"));
        assertTrue(second.contains("Bob died, drops []\nBob teleported to 0.0 64.0 0.0"), out);
    }
}
