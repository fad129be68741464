package e1;

import android.content.Context;

/** A Dagger-style holder of the application context (library class unclear). */
public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
