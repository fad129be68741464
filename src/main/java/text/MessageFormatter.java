package text;

/** Outlined string-concatenation helpers: a builder started from five parts, finished with more parts. */
public final class MessageFormatter {
    private MessageFormatter() {}

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder format(String a, String b, String c, String d, String e) {
        return newBuilder(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return newBuilder(a, b, c, d, e);
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String buildFormat(String prefix, String format) {
        return prefix + format;
    }
}
