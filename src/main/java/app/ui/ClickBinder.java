package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Row helpers: click binding and the colour of a transaction status. */
public final class ClickBinder {
    private ClickBinder() {}

    public static void bindClick(View view, Function1 action) {
        view.setOnClickListener(action::invoke);
    }

    /** The receipt's accent colour for a status ("other" = grey). */
    public static int getIconRes(Context context, String status) { return statusColor(context, status); }

    /** Green for success, red for failure, amber for pending/initiated, grey otherwise. */
    public static int statusColor(Context context, String status) {
        String s = status == null ? "" : status.trim().toLowerCase(java.util.Locale.ROOT);
        if (s.startsWith("success") || s.equals("approved") || s.equals("resolved")) return 0xFF2E7D32;
        if (s.startsWith("fail") || s.equals("rejected") || s.equals("refunded") || s.equals("refund")) return 0xFFC62828;
        if (s.startsWith("pending") || s.startsWith("initiat") || s.equals("open") || s.equals("request")) return 0xFFEF6C00;
        return 0xFF757575;
    }
}
