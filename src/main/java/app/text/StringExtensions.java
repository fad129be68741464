package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt functions under the names the receipt field scanner uses. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text without a trailing suffix (e.g. the ":" after a label). */
    public static String strip(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
