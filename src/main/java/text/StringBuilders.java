package text;

import android.app.Activity;
import android.content.Intent;
import java.io.Serializable;

/** R8 outlines of string concatenation (StringBuilder appends), kept under the name the code calls. */
public final class StringBuilders {
    private static StringBuilder add(StringBuilder sb, Object[] parts) {
        for (Object part : parts) sb.append(part);
        return sb;
    }

    public static String concat(Object... parts) { return add(new StringBuilder(), parts).toString(); }
    public static String formatMessage(Object... parts) { return concat(parts); }
    public static String buildFormat(Object... parts) { return concat(parts); }

    public static StringBuilder start(Object... parts) { return add(new StringBuilder(), parts); }
    public static StringBuilder newBuilder(Object... parts) { return start(parts); }
    public static StringBuilder builderOf(Object... parts) { return start(parts); }
    public static StringBuilder of(Object... parts) { return start(parts); }
    public static StringBuilder formatLine(Object... parts) { return start(parts); }
    public static StringBuilder format(Object... parts) { return start(parts); }
    public static StringBuilder build(Object... parts) { return start(parts); }

    public static StringBuilder append(StringBuilder sb, Object... parts) { return add(sb, parts); }
    public static StringBuilder appendParts(StringBuilder sb, Object... parts) { return add(sb, parts); }
    public static StringBuilder appendAll(StringBuilder sb, Object... parts) { return add(sb, parts); }

    public static String format(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String build(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String finish(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String appendAndBuild(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String buildXml(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String join(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }
    public static String formatAll(StringBuilder sb, Object... parts) { return add(sb, parts).toString(); }

    /** Linear interpolation old + (current - old) * fraction. */
    public static float interpolate(float current, float old, float fraction, float start) { return start + (current - old) * fraction; }

    /** startActivity(Intent(activity, target).putExtra(key, value)). */
    public static void launch(Activity activity, Class target, String key, Serializable value) {
        activity.startActivity(new Intent(activity, target).putExtra(key, value));
    }
}
