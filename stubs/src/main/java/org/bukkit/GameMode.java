// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL
}
