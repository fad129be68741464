package b0;

/** androidx.coordinatorlayout CoordinatorLayout.LayoutParams under its shrunk name: a = behavior. */
public class d_2 extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
    public Object a;

    public d_2(int width, int height) { super(width, height); }
}
