package p0;

/** androidx.core.util.Pair under its shrunk name: a = first, b = second. */
public class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object first, Object second) { a = first; b = second; }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && java.util.Objects.equals(a, ((b_2) o).a) && java.util.Objects.equals(b, ((b_2) o).b);
    }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(a) ^ java.util.Objects.hashCode(b); }

    @Override
    public String toString() { return "Pair{" + a + " " + b + "}"; }
}
