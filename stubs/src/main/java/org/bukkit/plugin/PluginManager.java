// Stand-in for the Bukkit API (stubs/), written for Arenas: only the members that it calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, Permission> permissions = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    /** Null when no loaded plug-in has the name. */
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void addPermission(Permission permission) {
        if (permissions.containsKey(permission.getName())) {
            throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined");
        }
        permissions.put(permission.getName(), permission);
    }

    public Set<Permission> getPermissions() {
        return new LinkedHashSet<>(permissions.values());
    }

    public int getListenerCount() {
        return new LinkedHashSet<>(listeners).size();
    }

    /** Each public @EventHandler method with one event parameter hears events of that type and its subtypes. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned and the plugin argument is ignored, whereas Bukkit also
        // registers non-public handler methods and throws when the plug-in is not enabled.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /** In the order of registration. A listener's exception is printed, and the other listeners still hear the event. */
    public void callEvent(Event event) {
        for (int i = 0; i < handlers.size(); i++) {
            // Priority and ignoreCancelled are not read here, whereas Bukkit orders handlers by
            // priority and skips ignoreCancelled handlers once the event is cancelled.
            if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    handlers.get(i).invoke(listeners.get(i), event);
                } catch (InvocationTargetException e) {
                    Server.print("error: could not pass " + event.getClass().getSimpleName() + " to "
                            + listeners.get(i).getClass().getSimpleName() + ": " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
