package dd;

/**
 * Material BottomSheetBehavior's insets fields under their shrunk names: w insetTop, v insetBottom,
 * m gestureInsetBottom, o/p/q padding flags, s/t/u margin flags; P() = updatePeekHeight.
 */
public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public void P() {
    }
}
