package d2;

/** Obfuscated name under which two handlers read the app's store (app.prefs.PrefsStore): the platform SharedPreferences. */
public interface b_2 extends android.content.SharedPreferences {
}
