package runtime;

/** kotlin.jvm.internal.Intrinsics under the name the screens use. */
public final class NullChecks {
    private NullChecks() {}

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullValue(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
