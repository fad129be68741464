package prefs;

/** Name under which LoginActivity reads the app's store (app.prefs.PrefsStore): the platform SharedPreferences. */
public interface Preferences extends android.content.SharedPreferences {
}
