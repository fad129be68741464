/*
 * STUB: replacement for Fast Android Networking's AndroidNetworking.initialize(context) (library not served
 * by any registry), under the obfuscated name MyApp calls. Requests are sent by OkHttp
 * (com.androidnetworking.common.ANRequest), which needs no set-up, so it only keeps the context.
 */
package ra;

import android.content.Context;

public final class ChartData {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
