package q0;

import java.util.WeakHashMap;

/** androidx.core ViewCompat under its shrunk name: a = its view-id map. */
public final class o0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    /** ViewCompat.animate(view). */
    public static q0_2 a(android.view.View view) { return new q0_2(androidx.core.view.ViewCompat.animate(view)); }
}
