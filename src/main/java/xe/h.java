package xe;

import java.util.List;

/** kotlin.text.StringsKt under its shrunk name: G trim, l contains, u isBlank, s indexOf, C split. */
public class h {
    public static CharSequence G(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static boolean l(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static boolean u(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    /** indexOf(text, string, startIndex, ignoreCase); the last argument is the default-argument mask. */
    public static int s(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.indexOf(text, string, startIndex, ignoreCase); }
    public static List<String> C(CharSequence text, String[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
