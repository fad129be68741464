package strings;

/** kotlin.text.StringsKt helpers under the name the decompiled code gives them. */
public final class StringExtensions {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** StringsKt.indexOf$default(text, c, startIndex, false, mask, null). */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }
}
