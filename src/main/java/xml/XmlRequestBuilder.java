package xml;

/** Outlined string-concatenation helpers used to build request XML. */
public final class XmlRequestBuilder {
    private XmlRequestBuilder() {}

    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String finish(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** Value between from and to at fraction t (R8 outline of from + (to - from) * t; the last argument repeats from). */
    public static float interpolate(float to, float from, float t, float start) {
        return start + (to - from) * t;
    }
}
