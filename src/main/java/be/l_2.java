package be;

import java.util.List;

/** kotlin.collections.CollectionsKt: f = listOf(vararg), g = throwIndexOverflow. */
public final class l_2 {
    public static List f(Object... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
    public static void g() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
