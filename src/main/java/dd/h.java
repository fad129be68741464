package dd;

/** Material BottomSheetBehavior's insets listener state: b = the behaviour, a = consume the top inset. */
public class h {
    public Object b;
    public boolean a;
}
