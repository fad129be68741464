package app.ui;

import app.store.StoreEditor;
import app.store.StoreKey;

/** Preferences.get(key) with a default (Firebase heart-beat storage). */
public final class ContextStore {
    private ContextStore() {}

    public static Object get(StoreEditor editor, StoreKey key, Object defaultValue) {
        Object value = editor.getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
