package app.helpers;

import android.view.View;

/** androidx.viewbinding.ViewBindings.findChildViewById under the name the screens use. */
public final class SpinnerHelper {
    private SpinnerHelper() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
