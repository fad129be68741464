package u;

/** R8 outline: hashCode of an unboxed enum value (its 1-based ordinal, 0 = null). */
public final class e {
    public static int b(int value) { return value; }
}
