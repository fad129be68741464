package q0;

import androidx.core.view.WindowInsetsCompat;

/** androidx.core.view.WindowInsetsCompat under its shrunk name: a = its impl. */
public class s1_2 extends WindowInsetsCompat {
    public final p1_2 a = new p1_2();
    { a.owner = this; }

    /** Bottom of the mandatory system gesture insets. */
    public int a() { return getInsets(Type.mandatorySystemGestures()).bottom; }

    public s1_2(WindowInsetsCompat insets) { super(insets); }
}
