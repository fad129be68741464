package ae;

/** kotlin.Pair. */
public final class Pair extends h {
    public Pair(Object first, Object second) { super(first, second); }
}
