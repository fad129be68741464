package app.session;

import app.util.AppHolder;

import kotlin.reflect.KProperty;

/** The session's user role, stored as its constant name under "userRole" ("" = RETAILER). */
public final class UserRoleDelegate {
    public Object getValue(Object owner, KProperty<?> property) {
        return SessionPrefs.instance.getUserRole();
    }

    public void setValue(Object value, KProperty<?> property) {
        if (AppHolder.storage == null) throw new IllegalStateException("Call init() first");
        AppHolder.storage.prefs.putString("userRole", ((UserRole) value).name());
    }
}
