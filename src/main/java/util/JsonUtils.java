package util;

import android.view.View;

/** Tags a report-row view with prefix + position (see app.util.JsonUtils.setIdTag). */
public final class JsonUtils {
    private JsonUtils() {}

    public static void applyStatus(String prefix, int position, View view) {
        view.setTag(prefix + position);
    }

    /** a + b + c (Kotlin's string template concat). */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** builder + a + b + c, as text. */
    public static String appendAll(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
