package be;

import java.util.List;

/** kotlin.collections.CollectionsKt: k = removeAll(list, predicate). */
public final class q_2 {
    public static boolean k(List list, kotlin.jvm.functions.Function1 predicate) { return kotlin.collections.CollectionsKt.removeAll(list, predicate); }
}
