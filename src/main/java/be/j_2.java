package be;

import java.util.Collection;

/** kotlin.collections.ArraysKt: m = toCollection. */
public final class j_2 {
    public static Collection m(Object[] items, Collection destination) { return kotlin.collections.ArraysKt.toCollection(items, destination); }
}
