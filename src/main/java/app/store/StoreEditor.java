package app.store;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** androidx.datastore.preferences.core.MutablePreferences (the entries being edited). */
public final class StoreEditor {
    private final Map<StoreKey, Object> entries = new HashMap<>();

    public Map<StoreKey, Object> getAll() {
        return entries;
    }

    public void put(StoreKey key, Object value) {
        entries.put(key, value);
    }

    public void putSet(StoreKey key, Set value) {
        entries.put(key, value);
    }
}
