package o7;

/** GMS Preconditions under its shrunk name: e = checkNotNull. */
public final class v_2 {
    private v_2() {}

    public static Object e(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
