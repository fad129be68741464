/*
 * STUB: replacement for Fast Android Networking's AndroidNetworking (library not served by any registry):
 * initialize(context), which MyApp calls, and post(url). Requests are sent by OkHttp
 * (com.androidnetworking.common.ANRequest), which needs no set-up, so initialize only keeps the context.
 * post(url) replaces the address's host by the app's one host setting (network.ApiServiceProvider.baseUrl),
 * so runs and tests reach the server stand-in.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import network.ApiServiceProvider;

public final class AndroidNetworking {
    public static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(ApiServiceProvider.rebase(url));
    }
}
