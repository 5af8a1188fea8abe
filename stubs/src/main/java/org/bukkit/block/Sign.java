// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.block;

public class Sign extends BlockState {
    Sign(Block block) {
        super(block);
    }

    public String getLine(int index) {
        return block.lines[index];
    }

    public void setLine(int index, String line) {
        // The line is written to the block at once; in Bukkit a sign changes only on update.
        block.lines[index] = line;
    }
}
