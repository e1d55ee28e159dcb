// Stand-in for the Bukkit 1.13.2 API (stubs/): only the members this plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A configuration section kept in memory as an ordered map of keys to values or subsections.
 * A key read from a file may itself contain dots (as the permission names in plugin.yml do);
 * lookups then also match such keys against several path parts joined together.
 */
public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final MemorySection parent;
    private final String name;

    /** Creates a root section. */
    protected MemorySection() {
        this.parent = null;
        this.name = "";
    }

    protected MemorySection(MemorySection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    private static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path == null) {
            return parts;
        }
        for (String part : path.split("\\.", -1)) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    private static String join(List<String> parts, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            if (i > from) {
                sb.append('.');
            }
            sb.append(parts.get(i));
        }
        return sb.toString();
    }

    /** Finds the value for parts[from..]; a single part is tried before dotted keys. */
    private Object lookup(List<String> parts, int from) {
        if (from == parts.size()) {
            return this;
        }
        for (int to = from + 1; to <= parts.size(); to++) {
            String key = join(parts, from, to);
            if (!map.containsKey(key)) {
                continue;
            }
            Object value = map.get(key);
            if (to == parts.size()) {
                return value;
            }
            if (value instanceof MemorySection) {
                Object found = ((MemorySection) value).lookup(parts, to);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public Object get(String path) {
        return lookup(split(path), 0);
    }

    @Override
    public Object get(String path, Object def) {
        Object value = get(path);
        return value != null ? value : def;
    }

    @Override
    public void set(String path, Object value) {
        List<String> parts = split(path);
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("Cannot set to an empty path");
        }
        MemorySection section = this;
        int i = 0;
        while (i < parts.size() - 1) {
            // walk into an existing subsection, also one whose key holds dots
            int next = -1;
            for (int to = i + 1; to < parts.size(); to++) {
                if (section.map.get(join(parts, i, to)) instanceof MemorySection) {
                    next = to;
                    break;
                }
            }
            if (next < 0) {
                if (value == null) {
                    return;
                }
                String key = parts.get(i);
                MemorySection child = new MemorySection(section, key);
                section.map.put(key, child);
                section = child;
                i++;
            } else {
                section = (MemorySection) section.map.get(join(parts, i, next));
                i = next;
            }
        }
        String key = parts.get(parts.size() - 1);
        if (value == null) {
            section.map.remove(key);
        } else {
            section.map.put(key, section.wrap(key, value));
        }
    }

    /**
     * Stores the value under the key as it is, without splitting it at dots; a map value becomes
     * a subsection whose keys are kept as they are too. Used when loading files.
     */
    protected void putLiteral(String key, Object value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, wrap(key, value));
        }
    }

    /** Turns maps (and sections from elsewhere) into subsections of this section. */
    private Object wrap(String key, Object value) {
        if (value instanceof Map) {
            MemorySection child = new MemorySection(this, key);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    String k = String.valueOf(e.getKey());
                    child.map.put(k, child.wrap(k, e.getValue()));
                }
            }
            return child;
        }
        if (value instanceof MemorySection) {
            MemorySection from = (MemorySection) value;
            if (from.parent == this && key.equals(from.name)) {
                return from;
            }
            return wrap(key, from.toMap());
        }
        return value;
    }

    @Override
    public ConfigurationSection createSection(String path) {
        set(path, new LinkedHashMap<String, Object>());
        return getConfigurationSection(path);
    }

    @Override
    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public String getString(String path) {
        return getString(path, null);
    }

    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    @Override
    public int getInt(String path) {
        return getInt(path, 0);
    }

    @Override
    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    @Override
    public double getDouble(String path) {
        return getDouble(path, 0.0);
    }

    @Override
    public double getDouble(String path, double def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    @Override
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCurrentPath() {
        if (parent == null) {
            return "";
        }
        String up = parent.getCurrentPath();
        return up.isEmpty() ? name : up + "." + name;
    }

    /**
     * Copies every key of the defaults that is missing here, going into subsections that exist
     * on both sides. Values already set here are kept.
     */
    public void addDefaults(ConfigurationSection defaults) {
        if (defaults == null) {
            return;
        }
        if (defaults instanceof MemorySection) {
            for (Map.Entry<String, Object> e : ((MemorySection) defaults).map.entrySet()) {
                addDefault(e.getKey(), e.getValue());
            }
        } else {
            for (String key : defaults.getKeys(false)) {
                addDefault(key, defaults.get(key));
            }
        }
    }

    private void addDefault(String key, Object value) {
        Object here = map.get(key);
        if (here == null) {
            map.put(key, wrap(key, value));
        } else if (here instanceof MemorySection && value instanceof ConfigurationSection) {
            ((MemorySection) here).addDefaults((ConfigurationSection) value);
        }
    }

    /** This section as nested plain LinkedHashMaps, for dumping. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object value = e.getValue();
            out.put(e.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
        }
        return out;
    }

    @Override
    public String toString() {
        MemorySection root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return getClass().getSimpleName() + "[path='" + getCurrentPath() + "', root='"
                + root.getClass().getSimpleName() + "']";
    }
}
