package be;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** kotlin.collections.CollectionsKt: z toMutableList, y toList, x toCollection, w take. */
public final class k_2 {
    public static ArrayList z(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) list.add(item);
        return list;
    }
    public static List y(Iterable items) { return kotlin.collections.CollectionsKt.toList(items); }
    public static Collection x(Iterable items, Collection destination) { return kotlin.collections.CollectionsKt.toCollection(items, destination); }
    public static List w(int count, Iterable items) { return kotlin.collections.CollectionsKt.take(items, count); }
}
