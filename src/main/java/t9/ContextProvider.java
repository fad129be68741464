package t9;

import android.content.Context;

/** A library object built from the application context (library class unclear). */
public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
