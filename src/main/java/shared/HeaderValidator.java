package shared;

/** okhttp3.Headers.Companion checkName / checkValue: Headers.of runs the same checks. */
public final class HeaderValidator {
    public static void checkName(String name) {
        okhttp3.Headers.of(name, "");
    }

    public static void checkValue(String value, String name) {
        okhttp3.Headers.of(name, value);
    }
}
