package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding child lookup. */
public final class ViewFinder {
    private ViewFinder() {}

    public static View find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
