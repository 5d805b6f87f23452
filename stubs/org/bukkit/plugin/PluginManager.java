// Stand-in for the Bukkit API: registers listeners' event handlers and calls them in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
                handlers.add(new AbstractMap.SimpleEntry<>(method, listener));
            } else {
                plugin.getLogger().severe("Invalid event handler skipped: " + method);
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers) {
            Method method = handler.getKey();
            if (!method.getParameterTypes()[0].isInstance(event)
                    || event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled()) {
                continue;
            }
            try {
                method.invoke(handler.getValue(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
