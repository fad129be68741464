package delegate;

import app.util.AppHolder;

import kotlin.reflect.KProperty;

/** A String session value kept in the app's store under its key (SessionPrefs); "" when absent. */
public final class PropertyDelegate {
    public final int kind;
    public final String key;

    public PropertyDelegate(int kind, String key) {
        this.kind = kind;
        this.key = key;
    }

    public Object getValue(Object owner, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        return AppHolder.storage.prefs.getString(key, "");
    }

    public void setValue(Object value, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        AppHolder.storage.prefs.putString(key, (String) value);
    }
}
