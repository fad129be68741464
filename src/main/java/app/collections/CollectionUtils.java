package app.collections;

import java.util.Collection;

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
