package q0;

/** androidx.core WindowInsetsCompat.Impl under its shrunk name: q = isConsumed. */
public class p1_2 {
    public boolean q() { return false; }

    /** The insets this impl belongs to (set by s1_2). */
    public androidx.core.view.WindowInsetsCompat owner;

    /** getInsets(typeMask) as g0.c_2. */
    public g0.c_2 h(int typeMask) { return new g0.c_2(owner.getInsets(typeMask)); }
}
