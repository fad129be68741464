package utils;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** view.setOnClickListener handing the view to a Kotlin lambda. */
public final class ClickBinder {
    private ClickBinder() {}

    public static void bind(View view, Function1 action) {
        view.setOnClickListener(action::invoke);
    }

    /** ParentActivity's name: debounced click (ClickListenerWrapper). */
    public static void onClick(View view, Function1 action) {
        view.setOnClickListener(new app.menu.click.ClickListenerWrapper(1, action));
    }
}
