package app.database;

import app.util.AppHolder;

import kotlin.reflect.KProperty;

/** A Boolean session value kept in the app's store under its key, with its default. */
public final class BoolPrefDelegate {
    public final String key;
    public final boolean defaultValue;

    public BoolPrefDelegate(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(Object owner, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        return AppHolder.storage.prefs.getBoolean(key, defaultValue);
    }

    public void setValue(Object value, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        AppHolder.storage.prefs.putBoolean(key, (Boolean) value);
    }
}
