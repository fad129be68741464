package v4;

/** Outlined string-concatenation helpers used to build request XML. */
public final class XmlRequestBuilder {
    private XmlRequestBuilder() {}

    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String build(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String finish(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    private static StringBuilder add(StringBuilder sb, Object[] parts) {
        for (Object part : parts) sb.append(part);
        return sb;
    }

    public static String concat(Object... parts) { return add(new StringBuilder(), parts).toString(); }
    public static String formatMessage(Object... parts) { return concat(parts); }
    public static void appendParts(StringBuilder sb, Object... parts) { add(sb, parts); }
    public static void appendAll(StringBuilder sb, Object... parts) { add(sb, parts); }
    public static String buildXml(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String join(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }

    /** Linear interpolation start + (current - old) * fraction. */
    public static float interpolate(float current, float old, float fraction, float start) { return start + (current - old) * fraction; }

    /** startActivity(Intent(activity, target).putExtra(key, value)). */
    public static void launch(android.app.Activity activity, Class target, String key, java.io.Serializable value) {
        activity.startActivity(new android.content.Intent(activity, target).putExtra(key, value));
    }
}
