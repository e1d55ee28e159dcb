// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A configuration section kept in memory as an ordered map of keys to values or subsections. */
public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> map = new LinkedHashMap<>();

    protected MemorySection() {
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof MemorySection) {
                for (String sub : ((MemorySection) e.getValue()).getKeys(true)) {
                    keys.add(e.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** The value at the path, this section for "" (empty parts are skipped); null when unset. */
    public Object get(String path) {
        Object value = this;
        for (String key : path.split("\\.")) {
            if (!key.isEmpty()) {
                value = value instanceof MemorySection ? ((MemorySection) value).map.get(key) : null;
            }
        }
        return value;
    }

    /** Stores the value, creating missing sections; a map becomes a section, null removes the key. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        MemorySection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof MemorySection)) {
                if (value == null) {
                    return;
                }
                child = new MemorySection();
                section.map.put(keys[i], child);
            }
            section = (MemorySection) child;
        }
        String key = keys[keys.length - 1];
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof Map) {
            MemorySection child = new MemorySection();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                child.set(String.valueOf(e.getKey()), e.getValue());
            }
            section.map.put(key, child);
        } else {
            section.map.put(key, value);
        }
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Copies every top-level key of the defaults that is missing here. */
    public void addDefaults(MemorySection defaults) {
        for (Map.Entry<String, Object> e : defaults.map.entrySet()) {
            map.putIfAbsent(e.getKey(), e.getValue());
        }
    }

    /** This section as nested plain maps, for dumping. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object value = e.getValue();
            out.put(e.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
        }
        return out;
    }
}
