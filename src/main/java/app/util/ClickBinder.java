package app.util;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** view.setOnClickListener handing the view to a Kotlin lambda. */
public final class ClickBinder {
    private ClickBinder() {}

    public static void bind(View view, Function1 action) {
        view.setOnClickListener(action::invoke);
    }

    public static void setOnClick(View view, Function1 action) {
        view.setOnClickListener(action::invoke);
    }
}
