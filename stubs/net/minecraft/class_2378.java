// Stand-in for the host (Minecraft 1.20.1): Registry, entries by id and ids by entry. An unknown id gives the entry named air, if any.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // A repeated id replaces the entry here, where Minecraft throws.
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public T method_10223(class_2960 id) {
        return entries.getOrDefault(id, entries.get(new class_2960("air")));
    }
}
