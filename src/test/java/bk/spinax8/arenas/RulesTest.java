/*
 * Checks what the listeners forbid inside an arena and what the permission nodes allow, by running
 * console lines through StandIn and matching the printed events in the order they occur.
 */
package bk.spinax8.arenas;

import static bk.spinax8.arenas.StandIn.CASTLE;
import static bk.spinax8.arenas.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The arena rules and the sign permissions, in the arena castle of StandIn. */
class RulesTest {

    @TempDir
    Path dir;

    @Test
    void arenaPlayersCannotBuildDropOrUseOtherCommandsAndWaitingOnesStayPut() throws Exception {
        // The first break comes before joining and is allowed. Inside the arena, building,
        // inventory clicks, drops, damage and other commands are all cancelled. Once Alex is
        // readied at spawn 1, his walk is held at 31 and damage is still cancelled, while Steve,
        // outside any arena, walks freely and is hurt.
        String out = run(dir, CASTLE, "join Alex", "Alex break 1 1 1", "Alex /arenas join castle", "Alex break 1 1 1",
                "Alex place 1 1 1", "Alex clickinv", "Alex drop", "Alex damage 5", "Alex /arenas list",
                "Alex click 1 64 1", "Alex /arenas ready", "Alex click 1 64 2", "Alex goto 40 64 0", "Alex damage 5",
                "Steve goto 40 64 0", "Steve damage 5");
        assertTrue(out.contains("Alex break allowed\nAlex teleported to 10.0 64.0 0.0\nAlex break cancelled\n"
                + "Alex place cancelled\nAlex clickinv cancelled\nAlex drop cancelled\nAlex damage cancelled\n"
                + "Alex <- [Arenas] Please leave the arena before using commands\n"), out);
        assertTrue(out.contains("Alex teleported to 31.0 64.0 0.0\nAlex teleported to 31.0 64.0 0.0\n"
                + "Alex stays at 31.0 64.0 0.0\nAlex damage cancelled\nSteve walked to 40.0 64.0 0.0\nSteve took 5.0 damage"), out);
    }

    @Test
    void signTagsAndSignUseFollowThePermissionNodes() throws Exception {
        // A JOIN sign written without arenas.signs.create.allow does nothing when clicked; with
        // that node, the sign at 3 64 2 works. The use deny node blocks Bob, and the class deny
        // node blocks Alex's custom class. Steve, an operator, can still use the sign even with
        // its deny node set.
        String out = run(dir, CASTLE, "Steve /arenas create class knight", "Steve /arenas class additem knight 276",
                "Steve sign 2 64 1 |{CLASS}|knight|", "join Alex", "join Bob",
                "Alex sign 3 64 1 |[JOIN]|castle|", "Alex click 3 64 1", "perm Alex arenas.signs.create.allow true",
                "Alex sign 3 64 2 |[JOIN]|castle|", "perm Bob arenas.signs.use.deny true", "Bob click 3 64 2",
                "Alex click 3 64 2", "perm Alex arenas.class.choose.deny true", "Alex click 2 64 1",
                "perm Steve arenas.signs.use.deny true", "Steve click 3 64 2");
        String first = out.substring(out.indexOf("sign at 3.0 64.0 1.0"), out.indexOf("sign at 3.0 64.0 2.0"));
        assertFalse(first.contains("Alex teleported"), out);
        assertTrue(out.contains("Bob <- [Arenas] You don't have permission to use arena signs"), out);
        assertFalse(out.contains("Bob teleported"), out);
        assertTrue(out.contains("Alex teleported to 10.0 64.0 0.0\nAlex <- [Arenas] You don't have permission to use custom classes"), out);
        assertTrue(out.contains("Steve teleported to 10.0 64.0 0.0"), out);
    }
}
