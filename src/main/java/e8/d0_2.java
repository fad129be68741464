package e8;

import java.util.Collections;
import java.util.List;

/** kotlin.collections.CollectionsKt.build(ListBuilder) under its shrunk name: the finished, read-only list. */
public final class d0_2 {
    public static List a(List builder) { return Collections.unmodifiableList(builder); }
}
