/*
 * Launches standin.Console on the test class path in a separate process and returns everything it
 * printed. The process's working folder is the test's temp folder, so plugins/Arenas/data.yml is
 * created there. Tests pass console lines to run, which appends stop, and use count to measure how
 * often a message appears in the output.
 */
package bk.spinax8.arenas;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Runs the stand-in server with the plug-in in a new JVM, as the README's start command does, in the given
 * folder: the console lines, then stop. Each run starts from the plug-in's static state anew.
 */
final class StandIn {

    /** An arena "castle" built by the operator Steve: lobby at 10 64 0, spectator point at 20 64 0, spawns. */
    static final List<String> CASTLE = Arrays.asList("join Steve", "op Steve",
            "Steve goto 10 64 0", "Steve /arenas create lobby castle",
            "Steve goto 20 64 0", "Steve /arenas create spectator castle",
            "Steve goto 31 64 0", "Steve /arenas create spawn castle 1",
            "Steve goto 32 64 0", "Steve /arenas create spawn castle 2",
            "Steve sign 1 64 1 |[CLASS]|spy|", "Steve sign 1 64 2 |[READY]||",
            "Steve sign 1 64 3 |[CLASS]|nerd|", "Steve sign 1 64 4 |[CLASS]|hacker|");

    /**
     * Puts the prepared list, such as CASTLE, ahead of the extra lines.
     */
    static String run(Path folder, List<String> first, String... lines) throws IOException, InterruptedException {
        List<String> all = new ArrayList<>(first);
        all.addAll(Arrays.asList(lines));
        return run(folder, all.toArray(new String[0]));
    }

    static String run(Path folder, String... lines) throws IOException, InterruptedException {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Under Maven Surefire the JVM's own class path may not hold the test classes, so
        // Surefire's property is used when it is set.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process process = new ProcessBuilder(java, "-cp", classPath, "standin.Console")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        // Closing the writer after stop ends the input, so the console is never left waiting for
        // more lines.
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                in.write(line + "\n");
            }
            in.write("stop\n");
        }
        // The \A delimiter makes the whole stream a single token. Reading all of it before waitFor
        // keeps the child from blocking on a full pipe, and no output at all gives an empty
        // string.
        try (Scanner out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            String output = out.hasNext() ? out.next() : "";
            // After 60 seconds the process is killed, and the output already read is still
            // returned.
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroyForcibly();
            }
            return output;
        }
    }

    /** The number of times the text stands in the output. */
    static int count(String output, String text) {
        // Pattern.quote keeps brackets such as those in [Arenas] literal, and the limit -1 keeps
        // trailing empty pieces. For example, "a\nb\n" split on "\n" gives three pieces, so the
        // count is 2.
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }
}
