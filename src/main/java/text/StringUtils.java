package text;

/** Kotlin's StringsKt.replace / startsWith under the names the decompiled code gives them. */
public final class StringUtils {
    private StringUtils() {}

    public static String replace(String s, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(s, oldValue, newValue, false);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
