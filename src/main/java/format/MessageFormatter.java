package format;

/** Outlined string-concatenation helpers (same as text.MessageFormatter). */
public final class MessageFormatter {
    private MessageFormatter() {}

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
