/*
 * STUB: replacement for Fast Android Networking's AndroidNetworking (library not served by any registry),
 * only initialize(context), which MyApp calls. Requests are sent by OkHttp
 * (com.androidnetworking.common.ANRequest), which needs no set-up, so it only keeps the context.
 */
package com.androidnetworking;

import android.content.Context;

public final class AndroidNetworking {
    public static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
