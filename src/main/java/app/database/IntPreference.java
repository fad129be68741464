package app.database;

import app.util.AppHolder;

import kotlin.reflect.KProperty;

/** An int session value kept in the app's store under its key, with its default. */
public final class IntPreference {
    public final int defaultValue;
    public final String key;

    public IntPreference(int defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public Object getValue(Object owner, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        return AppHolder.storage.prefs.getInt(key, defaultValue);
    }

    public void setValue(Object value, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        AppHolder.storage.prefs.preferences.edit().putInt(key, (Integer) value).apply();
    }
}
