package xe;

/** kotlin.text.StringsKt (StringsJVM part): k startsWith, i replace, g equals. */
public final class p_2 {
    public static boolean k(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
    public static String i(String text, String oldValue, String newValue) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, false); }
    public static boolean g(String text, String other, boolean ignoreCase) { return kotlin.text.StringsKt.equals(text, other, ignoreCase); }
}
