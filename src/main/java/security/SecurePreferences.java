package security;

/** Name under which some screens read the app's store (app.prefs.PrefsStore): the platform SharedPreferences. */
public interface SecurePreferences extends android.content.SharedPreferences {
}
