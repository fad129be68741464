package pe;

/** kotlin.jvm.internal.Intrinsics: the shrunk names of {@link h} and the real ones. */
public final class Intrinsics extends h {
    public static boolean areEqual(Object first, Object second) { return a(first, second); }
    public static void checkNotNull(Object value) { b(value); }
    public static void checkNotNull(Object value, String message) { b(value, message); }
    public static void checkNotNullExpressionValue(Object value, String expression) { d(value, expression); }
    public static void checkNotNullParameter(Object value, String paramName) { e(value, paramName); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { j(propertyName); }
}
