// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.block;

/** Reads and writes through to its block, so update has nothing left to write. */
public class BlockState {
    final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public boolean update() {
        return true;
    }
}
