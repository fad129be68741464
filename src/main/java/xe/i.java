package xe;

/** kotlin.text StringsKt (indent helpers) under its shrunk name: c = trimIndent. */
public final class i {
    public static String c(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
