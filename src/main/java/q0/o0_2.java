package q0;

/** androidx.core ViewCompat under its shrunk name. */
public final class o0_2 {
    /** ViewCompat.animate(view). */
    public static q0_2 a(android.view.View view) { return new q0_2(androidx.core.view.ViewCompat.animate(view)); }
}
