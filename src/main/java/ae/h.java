package ae;

/** kotlin.Pair under its shrunk name: a = first, b = second. */
public class h {
    public final Object a;
    public final Object b;

    public h(Object first, Object second) { a = first; b = second; }

    public kotlin.Pair toPair() { return new kotlin.Pair(a, b); }

    @Override
    public String toString() { return "(" + a + ", " + b + ")"; }
}
