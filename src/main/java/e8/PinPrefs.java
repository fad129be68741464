package e8;

import android.content.SharedPreferences;

/** The "secure_pin_prefs" preferences, set by MyApp.onCreate. */
public final class PinPrefs {
    public static SharedPreferences prefs;
}
