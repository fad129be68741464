package f8;

import android.view.View;
import android.view.ViewGroup;

/** androidx.viewbinding.ViewBindings.findChildViewById under its shrunk name: the first direct child's findViewById(id) hit. */
public final class i1_2 {
    public static <T extends View> T a(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
