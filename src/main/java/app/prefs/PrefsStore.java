package app.prefs;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The app's key/value store (login keys key_mob, key_sms_pass, key_username, key_password, key_token,
 * key_is_remember, key_bio_lock, session values ...): a SharedPreferences file with put helpers.
 * Screens know it as Preferences / SecurePreferences, which it implements.
 */
public final class PrefsStore implements prefs.Preferences, security.SecurePreferences {
    public final SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override public String getString(String key, String defValue) { return preferences.getString(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    @Override public Map<String, ?> getAll() { return preferences.getAll(); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return preferences.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return preferences.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return preferences.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return preferences.getFloat(key, defValue); }
    @Override public boolean contains(String key) { return preferences.contains(key); }
    @Override public prefs.PrefsEditor edit() { return new prefs.PrefsEditor(preferences.edit()); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { preferences.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { preferences.unregisterOnSharedPreferenceChangeListener(l); }
}
