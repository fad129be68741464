package app.store;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Firebase HeartBeatInfoStorage: dates kept in string sets, with a running count and the last stored value. */
public final class SetCacheStore {
    public static final StoreKey COUNT_KEY = new StoreKey("fire-count");
    public static final StoreKey LAST_KEY = new StoreKey("last-used-date");

    /** The key of the set that holds value, or null. */
    public StoreKey findKey(StoreEditor editor, String value) {
        for (Map.Entry<StoreKey, Object> entry : editor.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) return entry.getKey();
        }
        return null;
    }

    /** Takes value out of the set holding it (the set is copied, never changed in place). */
    public void remove(StoreEditor editor, String value) {
        StoreKey key = findKey(editor, value);
        if (key == null) return;
        Set updated = new HashSet((Set) editor.getAll().get(key));
        updated.remove(value);
        editor.putSet(key, updated);
    }
}
