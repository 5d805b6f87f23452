// Stand-in for the Bukkit API: calls event handlers by priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Unlike Bukkit, non-public handler methods are skipped.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
                Method method = handler.getKey();
                EventHandler annotation = method.getAnnotation(EventHandler.class);
                if (annotation.priority() != priority || !method.getParameterTypes()[0].isInstance(event)
                        || event.isCancelled() && annotation.ignoreCancelled()) {
                    continue;
                }
                try {
                    method.invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    // Unlike Bukkit, which logs a failing handler and carries on, this throws and
                    // stops dispatch.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
