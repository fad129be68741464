package text;

/** Kotlin's StringsKt.substringAfterLast(String, Char, String) under the name the decompiled code gives it. */
public final class StringExtensions {
    private StringExtensions() {}

    public static String substringAfterLast(char delimiter, String s, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfterLast(s, delimiter, missingDelimiterValue);
    }
}
