package f8;

import android.view.View;

/** androidx.viewbinding.ViewBindings.findChildViewById (see f8.i1_2). */
public final class ViewFinder {
    public static <T extends View> T find(View root, int id) {
        return f8.i1_2.a(root, id);
    }
}
