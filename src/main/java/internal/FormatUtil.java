package internal;

import java.util.Locale;

/** okhttp3.internal.Util.format: String.format in Locale.US. */
public final class FormatUtil {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
