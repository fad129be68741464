package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** kotlin.collections helpers (CollectionsKt.toCollection/toMutableList/first/last). */
public final class CollectionsUtil {
    private CollectionsUtil() {}

    public static Collection copyInto(Iterable source, Collection destination) {
        for (Object item : source) destination.add(item);
        return destination;
    }

    public static ArrayList toList(Collection items) {
        return new ArrayList(items);
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
