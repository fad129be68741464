package q0;

import android.view.View;

/** androidx.core.view.ViewCompat: c = setOnApplyWindowInsetsListener. */
public final class ViewCompat {
    public static void c(View view, androidx.core.view.OnApplyWindowInsetsListener listener) { androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
