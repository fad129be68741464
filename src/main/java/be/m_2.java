package be;

/** kotlin.collections.CollectionsKt: h = collectionSizeOrDefault. */
public final class m_2 {
    public static int h(Iterable items, int defaultSize) { return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : defaultSize; }
}
