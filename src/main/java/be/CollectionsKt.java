package be;

import java.util.Collection;

/** kotlin.collections.CollectionsKt: x = toCollection. */
public final class CollectionsKt {
    public static Collection x(Iterable items, Collection destination) { return kotlin.collections.CollectionsKt.toCollection(items, destination); }
}
