package app.util;

import app.store.StoreKey;

/** androidx.datastore.preferences.core.PreferencesKeys.stringSetKey. */
public final class StringKeyCodec {
    private StringKeyCodec() {}

    public static StoreKey toKey(String name) {
        return new StoreKey(name);
    }
}
