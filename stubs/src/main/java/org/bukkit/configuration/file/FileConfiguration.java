// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Top-level keys only: Arenas sets and reads no nested paths. */
public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        // A dotted path is one flat key here, and null is stored as a value, where Bukkit treats
        // dots as nested sections and removes the key on null.
        values.put(path, value);
    }

    /** The value's entries as strings, or an empty list where the value is missing or not a list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List) {
            for (Object entry : (List<?>) values.get(path)) {
                list.add(String.valueOf(entry));
            }
        }
        return list;
    }

    public abstract void save(File file) throws IOException;
}
