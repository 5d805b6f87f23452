// Stand-in for the Bukkit API: YAML settings with defaults.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
    private final Object values, defaults;

    public FileConfiguration(Object values, Object defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    /**
     * Unlike Bukkit, a non-boolean stored value gives false instead of the default.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    protected Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
