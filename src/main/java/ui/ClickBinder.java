package ui;

import android.content.Context;

/** Colour of a status text (same rule as app.ui.ClickBinder.statusColor). */
public final class ClickBinder {
    private ClickBinder() {}

    public static int colorFor(Context context, String status) {
        return app.ui.ClickBinder.statusColor(context, status);
    }

    /** Debounced click binding (same as app.ui.ClickBinder.bindClick). */
    public static void bind(android.view.View view, kotlin.jvm.functions.Function1 action) {
        app.ui.ClickBinder.bindClick(view, action);
    }
}
