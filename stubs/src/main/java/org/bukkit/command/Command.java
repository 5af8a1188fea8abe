// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
